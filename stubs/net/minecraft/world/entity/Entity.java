// Stand-in for Minecraft's Entity: position, rotation, level, persistent data and NeoForge's data attachments.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;

public abstract class Entity {
	private static int nextId = 1;
	private final EntityType<?> type;
	private Level level;
	private int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private boolean noGravity;
	private boolean removed;
	private CompoundTag persistentData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected final RandomSource random = RandomSource.create();
	public int tickCount;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public float getBbWidth() {
		return type.getWidth();
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public double distanceToSqr(Entity other) {
		return position().distanceToSqr(other.position());
	}

	public Vec3 getPassengerRidingPosition(Entity passenger) {
		return position().add(0, getBbHeight(), 0);
	}

	public Component getName() {
		return Component.literal(type.getDescription());
	}

	public Component getDisplayName() {
		return getName();
	}

	public MinecraftServer getServer() {
		return level.getServer();
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/**
	 * Always the empty registry access in this stub, unlike Minecraft, where an entity uses its
	 * level's registry access.
	 */
	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}

	public CommandSourceStack createCommandSourceStack() {
		// In this stub, output goes to CommandSource.NULL and the permission level is fixed at 0,
		// unlike Minecraft, which uses the entity itself as the source along with its own
		// permission level.
		return new CommandSourceStack(CommandSource.NULL, position(), getRotationVector(), level instanceof ServerLevel s ? s : null, 0, getName().getString(), getDisplayName(), getServer(), this);
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.create());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	/** Copies the attachments that keep through death onto a respawned entity. */
	public void copyAttachmentsOnDeath(Entity to) {
		attachments.forEach((t, v) -> {
			if (t.copyOnDeath() && v instanceof INBTSerializable<?> s)
				to.attachments.put(t, t.copy(s, registryAccess()));
		});
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public InteractionResult interact(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/**
	 * Plays nothing in this stub, unlike Minecraft, which plays the sound at the entity unless it
	 * is silent.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public void tick() {
		baseTick();
	}

	public void baseTick() {
		tickCount++;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void remove(RemovalReason reason) {
		removed = true;
		level.removeEntity(this);
	}

	public boolean isAlive() {
		return !removed;
	}

	/**
	 * Writes position and rotation under flat x, y, z, yRot and xRot keys, unlike Minecraft, which
	 * uses Pos and Rotation lists and also saves Motion, Air and fire state.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("x", x);
		tag.putDouble("y", y);
		tag.putDouble("z", z);
		tag.putFloat("yRot", yRot);
		tag.putFloat("xRot", xRot);
		tag.putUUID("UUID", uuid);
		tag.putBoolean("NoGravity", noGravity);
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		CompoundTag attached = new CompoundTag();
		attachments.forEach((t, v) -> {
			if (v instanceof INBTSerializable<?> s)
				attached.put(t.id().toString(), s.serializeNBT(registryAccess()));
		});
		tag.put("neoforge:attachments", attached);
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
		yRot = tag.getFloat("yRot");
		xRot = tag.getFloat("xRot");
		if (tag.contains("UUID"))
			uuid = tag.getUUID("UUID");
		noGravity = tag.getBoolean("NoGravity");
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		CompoundTag attached = tag.getCompound("neoforge:attachments");
		for (String key : attached.getAllKeys()) {
			AttachmentType<?> t = AttachmentType.byId(key);
			if (t != null)
				attachments.put(t, t.deserialize(attached.getCompound(key), registryAccess()));
		}
		readAdditionalSaveData(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + " at " + String.format("%.1f %.1f %.1f", x, y, z) + "]";
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}

	public RandomSource getRandom() {
		return random;
	}

	protected void playStepSound(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
	}
}
