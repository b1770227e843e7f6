/*
 * Creates the mod's custom player attributes through a deferred attribute registry, then attaches
 * every one of them to the player entity type. Each holder builds a RangedAttribute from a
 * translation key of the form attribute.<modid>.<name>, a default, a minimum and a maximum. Each
 * is marked syncable, so the server sends its value to clients. When the attribute-modification
 * event fires, addAttributes adds every holder to EntityType.PLAYER, so players carry these
 * attributes at their defaults until modifiers change them.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The MOD-bus subscription makes the framework call addAttributes during loading, after registries
 * are filled, so the holders resolve by then.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CreracesModAttributes {
	/**
	 * Declared before the holders because static fields initialise top to bottom and each holder
	 * calls REGISTRY.register. The attributes exist only once this register is attached to the mod
	 * event bus.
	 */
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(Registries.ATTRIBUTE, CreracesMod.MODID);
	/**
	 * The RangedAttribute arguments are key, default, min and max. Defense starts at 1 and its
	 * computed value is clamped to the range 0 to 1024, so modifiers totalling 2000 still read as
	 * 1024 and a negative total reads as 0.
	 */
	public static final DeferredHolder<Attribute, Attribute> DEFENSE = REGISTRY.register("defense", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".defense", 1, 0, 1024).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> FALL_SPEED = REGISTRY.register("fall_speed", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".fall_speed", 1, 0, 1024).setSyncable(true));
	/**
	 * HEIGHT and WIDTH have the same shape as DEFENSE: default 1 and range 0 to 1024.
	 */
	public static final DeferredHolder<Attribute, Attribute> HEIGHT = REGISTRY.register("height", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".height", 1, 0, 1024).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> JUMP_HEIGHT = REGISTRY.register("jump_height", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".jump_height", 1, 0, 1024).setSyncable(true));
	/**
	 * MAX_A1_CD through MAX_A4_CD and MAX_PASSIVE_CD default to 100 and clamp to 0 to 1000000, a
	 * much wider range than the 1024 cap above. For example, a value of 1500000 reads as 1000000.
	 */
	public static final DeferredHolder<Attribute, Attribute> MAX_A1_CD = REGISTRY.register("max_a1_cd", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_a1_cd", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_A2_CD = REGISTRY.register("max_a2_cd", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_a2_cd", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_A3_CD = REGISTRY.register("max_a3_cd", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_a3_cd", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_A4_CD = REGISTRY.register("max_a4_cd", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_a4_cd", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_PASSIVE_CD = REGISTRY.register("max_passive_cd", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_passive_cd", 100, 0, 1000000).setSyncable(true));
	/**
	 * The four race resource maxima have distinct defaults (200 for energy, 100 for grit, 500 for
	 * mana, 100 for rage), all within 0 to 1000000.
	 */
	public static final DeferredHolder<Attribute, Attribute> MAX_RACE_ENERGY = REGISTRY.register("max_race_energy", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_race_energy", 200, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_RACE_GRIT = REGISTRY.register("max_race_grit", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_race_grit", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_RACE_MANA = REGISTRY.register("max_race_mana", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_race_mana", 500, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MAX_RACE_RAGE = REGISTRY.register("max_race_rage", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".max_race_rage", 100, 0, 1000000).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> MINING_SPEED = REGISTRY.register("mining_speed", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".mining_speed", 1, 0, 1024).setSyncable(true));
	public static final DeferredHolder<Attribute, Attribute> WIDTH = REGISTRY.register("width", () -> new RangedAttribute("attribute." + CreracesMod.MODID + ".width", 1, 0, 1024).setSyncable(true));

	/**
	 * Adds each holder to EntityType.PLAYER at its registered default; no other entity type
	 * receives them. An attribute left off this list would be registered but absent from players,
	 * so looking it up on a player would find no instance.
	 */
	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		event.add(EntityType.PLAYER, DEFENSE);
		event.add(EntityType.PLAYER, FALL_SPEED);
		event.add(EntityType.PLAYER, HEIGHT);
		event.add(EntityType.PLAYER, JUMP_HEIGHT);
		event.add(EntityType.PLAYER, MAX_A1_CD);
		event.add(EntityType.PLAYER, MAX_A2_CD);
		event.add(EntityType.PLAYER, MAX_A3_CD);
		event.add(EntityType.PLAYER, MAX_A4_CD);
		event.add(EntityType.PLAYER, MAX_PASSIVE_CD);
		event.add(EntityType.PLAYER, MAX_RACE_ENERGY);
		event.add(EntityType.PLAYER, MAX_RACE_GRIT);
		event.add(EntityType.PLAYER, MAX_RACE_MANA);
		event.add(EntityType.PLAYER, MAX_RACE_RAGE);
		event.add(EntityType.PLAYER, MINING_SPEED);
		event.add(EntityType.PLAYER, WIDTH);
	}
}
