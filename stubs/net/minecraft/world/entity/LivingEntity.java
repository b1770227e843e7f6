// Stand-in for Minecraft's LivingEntity: health, attributes, effects that tick down, hands, and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private AttributeMap attributes;
	private float health = -1;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private ItemStack mainHand = ItemStack.EMPTY;
	private ItemStack offHand = ItemStack.EMPTY;
	protected boolean dead;
	public float yBodyRot;
	public float yHeadRot;
	public float yHeadRotO;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT)
				.add(Attributes.GRAVITY).add(Attributes.SCALE).add(Attributes.JUMP_STRENGTH);
	}

	@SuppressWarnings("unchecked")
	public AttributeMap getAttributes() {
		if (attributes == null)
			attributes = new AttributeMap(DefaultAttributes.getSupplier((EntityType<? extends LivingEntity>) getType()));
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return getAttributes().getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return getAttributes().getValue(attribute);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * Health starts at -1 and the first read sets it to max health, unlike Minecraft, which sets
	 * full health in the constructor.
	 */
	public float getHealth() {
		if (health < 0)
			health = getMaxHealth();
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public void heal(float amount) {
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0;
	}

	public boolean isBaby() {
		return false;
	}

	public float getAgeScale() {
		return isBaby() ? 0.5F : 1.0F;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Takes the whole amount off health, with no armour, invulnerability ticks or NeoForge
		// damage events, unlike Minecraft.
		if (level().isClientSide() || isDeadOrDying())
			return false;
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			attacker.setLastHurtMob(this);
		}
		setHealth(getHealth() - amount);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		// Removes a non-player entity at once and drops no loot, unlike Minecraft, where the body
		// stays for a twenty-tick death animation before removal.
		if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		dead = true;
		setHealth(0);
		if (!(this instanceof net.minecraft.world.entity.player.Player))
			remove(RemovalReason.KILLED);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public ItemStack getOffhandItem() {
		return offHand;
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Refuses a weaker amplifier and otherwise replaces the old instance outright, unlike
		// Minecraft, which merges the two, keeps the longer duration at an equal amplifier and
		// posts NeoForge's applicable and added events.
		MobEffectInstance old = activeEffects.get(effect.getEffect().value());
		if (old != null && old.getAmplifier() > effect.getAmplifier())
			return false;
		activeEffects.put(effect.getEffect().value(), effect);
		if (old == null)
			effect.onEffectStarted(this);
		effect.getEffect().value().addAttributeModifiers(this, effect.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect.value());
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance instance = activeEffects.get(effect.value());
		if (instance == null || NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance)).isCanceled())
			return false;
		activeEffects.remove(effect.value());
		effect.value().removeAttributeModifiers(this);
		return true;
	}

	public boolean removeAllEffects() {
		boolean any = false;
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values()))
			any |= removeEffect(effect.getEffect());
		return any;
	}

	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (!instance.tick(this) && !level().isClientSide() && activeEffects.get(instance.getEffect().value()) == instance) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
				activeEffects.remove(instance.getEffect().value());
				instance.getEffect().value().removeAttributeModifiers(this);
			}
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (getHealth() > getMaxHealth())
			setHealth(getMaxHealth());
		tickEffects();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", getHealth());
		// Saves only base values, in a compound keyed by attribute id, unlike Minecraft's list of
		// id, base and modifier entries.
		CompoundTag bases = new CompoundTag();
		getAttributes().getInstances().forEach(i -> i.getAttribute().unwrapKey().ifPresent(k -> bases.putDouble(k.location().toString(), i.getBaseValue())));
		tag.put("attributes", bases);
		ListTag effects = new ListTag();
		activeEffects.values().forEach(e -> e.getEffect().unwrapKey().ifPresent(k -> {
			CompoundTag t = new CompoundTag();
			t.putString("id", k.location().toString());
			t.putInt("duration", e.getDuration());
			t.putInt("amplifier", e.getAmplifier());
			effects.add(t);
		}));
		tag.put("active_effects", effects);
		tag.put("mainhand", getMainHandItem().save());
		tag.put("offhand", getOffhandItem().save());
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		CompoundTag bases = tag.getCompound("attributes");
		getAttributes().getInstances().forEach(i -> i.getAttribute().unwrapKey().ifPresent(k -> {
			if (bases.contains(k.location().toString()))
				i.setBaseValue(bases.getDouble(k.location().toString()));
		}));
		ListTag effects = tag.getList("active_effects", 10);
		for (int n = 0; n < effects.size(); n++) {
			CompoundTag t = effects.getCompound(n);
			net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.getHolder(net.minecraft.resources.ResourceLocation.parse(t.getString("id")))
					.ifPresent(h -> activeEffects.put(h.value(), new MobEffectInstance(h, t.getInt("duration"), t.getInt("amplifier"))));
		}
		activeEffects.values().forEach(e -> e.getEffect().value().addAttributeModifiers(this, e.getAmplifier()));
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
		setItemInHand(InteractionHand.MAIN_HAND, ItemStack.parse(tag.getCompound("mainhand")));
		setItemInHand(InteractionHand.OFF_HAND, ItemStack.parse(tag.getCompound("offhand")));
	}

	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(LivingEntity livingEntity) {
		this.lastHurtByMob = livingEntity;
		this.lastHurtByMobTimestamp = this.tickCount;
	}

	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}

	public void setLastHurtMob(Entity entity) {
		this.lastHurtMob = entity instanceof LivingEntity living ? living : null;
		this.lastHurtMobTimestamp = this.tickCount;
	}
}
