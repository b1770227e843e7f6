/*
 * Declares the mod's custom entity types in one deferred entity-type registry and wires two
 * mod-bus lifecycle hooks to it. Each static holder is created through register, which stores a
 * lazy supplier, so the EntityType itself is built only when the entity-type registry event fires.
 * After registration, the spawn-placement event is handed to CrawlerEntity. The attribute-creation
 * event then receives one built attribute map per living type, taken from that class's static
 * createAttributes. Other code reads the types through these holders' get(), which works only
 * after registration.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.entity.AeryEntity;
import mc.sayda.creraces.entity.AirElementalEntity;
import mc.sayda.creraces.entity.AmogusEntity;
import mc.sayda.creraces.entity.BabombEntity;
import mc.sayda.creraces.entity.BigBerthaEntity;
import mc.sayda.creraces.entity.BlindingDartProjectileEntity;
import mc.sayda.creraces.entity.BubbleProjectileEntity;
import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.entity.DeathRayProjectileEntity;
import mc.sayda.creraces.entity.EarthElementalEntity;
import mc.sayda.creraces.entity.EarthSpikeEntity;
import mc.sayda.creraces.entity.FeatherProjectileEntity;
import mc.sayda.creraces.entity.FireBallEntity;
import mc.sayda.creraces.entity.FireElementalEntity;
import mc.sayda.creraces.entity.FireElementalEntityProjectile;
import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.Ghoul3Entity;
import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.GoblinAirshipEntity;
import mc.sayda.creraces.entity.GoblinTurretTier1Entity;
import mc.sayda.creraces.entity.GoblinTurretTier1EntityProjectile;
import mc.sayda.creraces.entity.GoblinTurretTier1EvilEntity;
import mc.sayda.creraces.entity.GoblinTurretTier1EvilEntityProjectile;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;
import mc.sayda.creraces.entity.GoblinTurretTier2EntityProjectile;
import mc.sayda.creraces.entity.HarpyFeatherProjectileEntity;
import mc.sayda.creraces.entity.IceBallEntity;
import mc.sayda.creraces.entity.LightningBallEntity;
import mc.sayda.creraces.entity.PoisonEmitterEntity;
import mc.sayda.creraces.entity.PoisonEmitterMobileEntity;
import mc.sayda.creraces.entity.Ranger2Entity;
import mc.sayda.creraces.entity.Ranger2EntityProjectile;
import mc.sayda.creraces.entity.Ranger3Entity;
import mc.sayda.creraces.entity.Ranger3EntityProjectile;
import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RangerEntityProjectile;
import mc.sayda.creraces.entity.RatkinBulletProjectileEntity;
import mc.sayda.creraces.entity.RatkinEntity;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.RemainsUndeadEntity;
import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.entity.Rogue3Entity;
import mc.sayda.creraces.entity.RogueEntity;
import mc.sayda.creraces.entity.RollingBarrelEntity;
import mc.sayda.creraces.entity.SlingshotProjectileEntity;
import mc.sayda.creraces.entity.SpectralSkyfallProjectileEntity;
import mc.sayda.creraces.entity.Titan2Entity;
import mc.sayda.creraces.entity.Titan3Entity;
import mc.sayda.creraces.entity.TitanEntity;
import mc.sayda.creraces.entity.ToriiGateLocatorEntity;
import mc.sayda.creraces.entity.TornadoEntity;
import mc.sayda.creraces.entity.TrollPillarEntity;
import mc.sayda.creraces.entity.WaterElementalEntity;
import mc.sayda.creraces.entity.WraithEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * With the MOD bus set here, the framework subscribes the static SubscribeEvent methods below at
 * load time, so init and registerAttributes need no manual listener wiring.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CreracesModEntities {
	/**
	 * Must stay above every holder field. Static fields initialise in textual order and register
	 * reads REGISTRY, so a holder declared above it would meet a null registry during class
	 * initialisation. Entries take effect only once this register is attached to the mod event
	 * bus.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, CreracesMod.MODID);
	/**
	 * This is the pattern for every entry. The string serves as both the registry path, giving an
	 * id of the form <modid>:ghoul_1, and the name passed to build. MobCategory sets the spawn-cap
	 * group. sized sets the hitbox width then height in blocks, here 0.6 wide and 1.95 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GhoulEntity>> GHOUL_1 = register("ghoul_1",
			EntityType.Builder.<GhoulEntity>of(GhoulEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<BigBerthaEntity>> BERTHA = register("bertha",
			EntityType.Builder.<BigBerthaEntity>of(BigBerthaEntity::new, MobCategory.CREATURE).sized(1.6f, 1.6f));
	/**
	 * The four elementals are CREATURE types. Fire, water and air share a 0.6 by 1.8 box, and
	 * fire's projectile follows as its own MISC type.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FireElementalEntity>> FIRE_ELEMENTAL = register("fire_elemental",
			EntityType.Builder.<FireElementalEntity>of(FireElementalEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	/**
	 * Projectile and effect types like this one use MobCategory.MISC, which natural spawning
	 * skips, and they get no entry in registerAttributes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FireElementalEntityProjectile>> FIRE_ELEMENTAL_PROJECTILE = register("fire_elemental_projectile",
			EntityType.Builder.<FireElementalEntityProjectile>of(FireElementalEntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<WaterElementalEntity>> WATER_ELEMENTAL = register("water_elemental",
			EntityType.Builder.<WaterElementalEntity>of(WaterElementalEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	/**
	 * EARTH_ELEMENTAL uses the same 1.4 by 2.7 box as the three titan tiers below. Each call
	 * builds its own type, so changing one size leaves the others alone.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<EarthElementalEntity>> EARTH_ELEMENTAL = register("earth_elemental",
			EntityType.Builder.<EarthElementalEntity>of(EarthElementalEntity::new, MobCategory.CREATURE).sized(1.4f, 2.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<AirElementalEntity>> AIR_ELEMENTAL = register("air_elemental",
			EntityType.Builder.<AirElementalEntity>of(AirElementalEntity::new, MobCategory.CREATURE).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AmogusEntity>> AMOGUS = register("amogus",
			EntityType.Builder.<AmogusEntity>of(AmogusEntity::new, MobCategory.CREATURE).sized(0.6f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<AeryEntity>> AERY = register("aery",
			EntityType.Builder.<AeryEntity>of(AeryEntity::new, MobCategory.CREATURE).sized(0.4f, 0.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<TrollPillarEntity>> TROLL_PILLAR = register("troll_pillar",
			EntityType.Builder.<TrollPillarEntity>of(TrollPillarEntity::new, MobCategory.CREATURE).sized(1.0f, 2.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<RollingBarrelEntity>> ROLLING_BARREL = register("rolling_barrel",
			EntityType.Builder.<RollingBarrelEntity>of(RollingBarrelEntity::new, MobCategory.CREATURE).sized(0.8f, 0.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinAirshipEntity>> GOBLIN_AIRSHIP = register("goblin_airship",
			EntityType.Builder.<GoblinAirshipEntity>of(GoblinAirshipEntity::new, MobCategory.CREATURE).sized(1.5f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<BabombEntity>> BABOMB = register("babomb",
			EntityType.Builder.<BabombEntity>of(BabombEntity::new, MobCategory.CREATURE).sized(0.6f, 0.6f));
	/**
	 * Ratkin has a shorter 1.5-tall box than the 1.8 humanoids. RatkinEntity extends PathfinderMob
	 * rather than Monster, which fits its CREATURE category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RatkinEntity>> RATKIN = register("ratkin",
			EntityType.Builder.<RatkinEntity>of(RatkinEntity::new, MobCategory.CREATURE).sized(0.6f, 1.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<TornadoEntity>> TORNADO = register("tornado",
			EntityType.Builder.<TornadoEntity>of(TornadoEntity::new, MobCategory.CREATURE).sized(1.0f, 2.0f));
	/**
	 * The evil turret and the plain tier-one turret share a 0.8 by 1.0 size but are separate
	 * types, each with its own projectile type and attribute entry.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier1EvilEntity>> GOBLIN_TURRET_1_EVIL = register("goblin_turret_1_evil",
			EntityType.Builder.<GoblinTurretTier1EvilEntity>of(GoblinTurretTier1EvilEntity::new, MobCategory.CREATURE).sized(0.8f, 1.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier1EvilEntityProjectile>> GOBLIN_TURRET_1_EVIL_PROJECTILE = register("goblin_turret_1_evil_projectile",
			EntityType.Builder.<GoblinTurretTier1EvilEntityProjectile>of(GoblinTurretTier1EvilEntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier1Entity>> GOBLIN_TURRET_1 = register("goblin_turret_1",
			EntityType.Builder.<GoblinTurretTier1Entity>of(GoblinTurretTier1Entity::new, MobCategory.CREATURE).sized(0.8f, 1.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier1EntityProjectile>> GOBLIN_TURRET_1_PROJECTILE = register("goblin_turret_1_projectile",
			EntityType.Builder.<GoblinTurretTier1EntityProjectile>of(GoblinTurretTier1EntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier2Entity>> GOBLIN_TURRET_2 = register("goblin_turret_2",
			EntityType.Builder.<GoblinTurretTier2Entity>of(GoblinTurretTier2Entity::new, MobCategory.CREATURE).sized(0.9f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<GoblinTurretTier2EntityProjectile>> GOBLIN_TURRET_2_PROJECTILE = register("goblin_turret_2_projectile",
			EntityType.Builder.<GoblinTurretTier2EntityProjectile>of(GoblinTurretTier2EntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<PoisonEmitterEntity>> POISON_EMITTER = register("poison_emitter",
			EntityType.Builder.<PoisonEmitterEntity>of(PoisonEmitterEntity::new, MobCategory.CREATURE).sized(0.8f, 1.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<CrawlerEntity>> CRAWLER = register("crawler",
			EntityType.Builder.<CrawlerEntity>of(CrawlerEntity::new, MobCategory.CREATURE).sized(0.6f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<RemainsEntity>> REMAINS = register("remains",
			EntityType.Builder.<RemainsEntity>of(RemainsEntity::new, MobCategory.CREATURE).sized(0.6f, 0.5f));
	/**
	 * The ranger, rogue, titan, ghoul and wraith tiers register as MONSTER, so they count toward
	 * the hostile spawn group rather than the creature group.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RangerEntity>> RANGER_1 = register("ranger_1",
			EntityType.Builder.<RangerEntity>of(RangerEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	/**
	 * Each ranger tier has a paired projectile type registered next to it. The projectile class
	 * reports a plain arrow as its item.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RangerEntityProjectile>> RANGER_1_PROJECTILE = register("ranger_1_projectile",
			EntityType.Builder.<RangerEntityProjectile>of(RangerEntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ghoul2Entity>> GHOUL_2 = register("ghoul_2",
			EntityType.Builder.<Ghoul2Entity>of(Ghoul2Entity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ranger2Entity>> RANGER_2 = register("ranger_2",
			EntityType.Builder.<Ranger2Entity>of(Ranger2Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ranger2EntityProjectile>> RANGER_2_PROJECTILE = register("ranger_2_projectile",
			EntityType.Builder.<Ranger2EntityProjectile>of(Ranger2EntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<RogueEntity>> ROGUE_1 = register("rogue_1",
			EntityType.Builder.<RogueEntity>of(RogueEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Rogue2Entity>> ROGUE_2 = register("rogue_2",
			EntityType.Builder.<Rogue2Entity>of(Rogue2Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TitanEntity>> TITAN_1 = register("titan_1",
			EntityType.Builder.<TitanEntity>of(TitanEntity::new, MobCategory.MONSTER).sized(1.4f, 2.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ranger3Entity>> RANGER_3 = register("ranger_3",
			EntityType.Builder.<Ranger3Entity>of(Ranger3Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ranger3EntityProjectile>> RANGER_3_PROJECTILE = register("ranger_3_projectile",
			EntityType.Builder.<Ranger3EntityProjectile>of(Ranger3EntityProjectile::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<Ghoul3Entity>> GHOUL_3 = register("ghoul_3",
			EntityType.Builder.<Ghoul3Entity>of(Ghoul3Entity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	public static final DeferredHolder<EntityType<?>, EntityType<Rogue3Entity>> ROGUE_3 = register("rogue_3",
			EntityType.Builder.<Rogue3Entity>of(Rogue3Entity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Titan2Entity>> TITAN_2 = register("titan_2",
			EntityType.Builder.<Titan2Entity>of(Titan2Entity::new, MobCategory.MONSTER).sized(1.4f, 2.7f));
	public static final DeferredHolder<EntityType<?>, EntityType<Titan3Entity>> TITAN_3 = register("titan_3",
			EntityType.Builder.<Titan3Entity>of(Titan3Entity::new, MobCategory.MONSTER).sized(1.4f, 2.7f));
	/**
	 * Remains and its undead variant use a low 0.6 by 0.5 box, the same as CRAWLER.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RemainsUndeadEntity>> REMAINS_UNDEAD = register("remains_undead",
			EntityType.Builder.<RemainsUndeadEntity>of(RemainsUndeadEntity::new, MobCategory.CREATURE).sized(0.6f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<WraithEntity>> WRAITH = register("wraith",
			EntityType.Builder.<WraithEntity>of(WraithEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f));
	/**
	 * The mobile poison emitter reuses POISON_EMITTER's 0.8 by 1.0 box but is a type of its own
	 * with its own attribute entry.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<PoisonEmitterMobileEntity>> POISON_EMITTER_MOBILE = register("poison_emitter_mobile",
			EntityType.Builder.<PoisonEmitterMobileEntity>of(PoisonEmitterMobileEntity::new, MobCategory.CREATURE).sized(0.8f, 1.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<DeathRayProjectileEntity>> DEATH_RAY_PROJECTILE = register("death_ray_projectile",
			EntityType.Builder.<DeathRayProjectileEntity>of(DeathRayProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<BlindingDartProjectileEntity>> BLINDING_DART_PROJECTILE = register("blinding_dart_projectile",
			EntityType.Builder.<BlindingDartProjectileEntity>of(BlindingDartProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<SpectralSkyfallProjectileEntity>> SPECTRAL_SKYFALL_PROJECTILE = register("spectral_skyfall_projectile",
			EntityType.Builder.<SpectralSkyfallProjectileEntity>of(SpectralSkyfallProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<HarpyFeatherProjectileEntity>> HARPY_FEATHER_PROJECTILE = register("harpy_feather_projectile",
			EntityType.Builder.<HarpyFeatherProjectileEntity>of(HarpyFeatherProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<SlingshotProjectileEntity>> SLINGSHOT_PROJECTILE = register("slingshot_projectile",
			EntityType.Builder.<SlingshotProjectileEntity>of(SlingshotProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<RatkinBulletProjectileEntity>> RATKIN_BULLET_PROJECTILE = register("ratkin_bullet_projectile",
			EntityType.Builder.<RatkinBulletProjectileEntity>of(RatkinBulletProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<BubbleProjectileEntity>> BUBBLE_PROJECTILE = register("bubble_projectile",
			EntityType.Builder.<BubbleProjectileEntity>of(BubbleProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	/**
	 * TORII_GATE_LOCATOR is a CREATURE sized 0.5 by 0.5 like the projectiles. Because it is a
	 * PathfinderMob, it still needs the attribute entry it gets below.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ToriiGateLocatorEntity>> TORII_GATE_LOCATOR = register("torii_gate_locator",
			EntityType.Builder.<ToriiGateLocatorEntity>of(ToriiGateLocatorEntity::new, MobCategory.CREATURE).sized(0.5f, 0.5f));
	/**
	 * The last five types are MISC and have no attribute entries. If any of them became a living
	 * entity, registerAttributes would need a matching put.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FireBallEntity>> FIRE_BALL = register("fire_ball",
			EntityType.Builder.<FireBallEntity>of(FireBallEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<IceBallEntity>> ICE_BALL = register("ice_ball",
			EntityType.Builder.<IceBallEntity>of(IceBallEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<LightningBallEntity>> LIGHTNING_BALL = register("lightning_ball",
			EntityType.Builder.<LightningBallEntity>of(LightningBallEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<EarthSpikeEntity>> EARTH_SPIKE = register("earth_spike",
			EntityType.Builder.<EarthSpikeEntity>of(EarthSpikeEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));
	public static final DeferredHolder<EntityType<?>, EntityType<FeatherProjectileEntity>> FEATHER_PROJECTILE = register("feather_projectile",
			EntityType.Builder.<FeatherProjectileEntity>of(FeatherProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f));

	/**
	 * Wraps REGISTRY.register so the builder is captured and build(registryname) runs inside the
	 * supplier only when the registry fires, not at class load. The same string serves as the
	 * registry key and the build name, so the two cannot drift apart. A duplicate name in this
	 * register throws on the second call, which aborts class initialisation.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Handles the spawn-placement registration event. Only CrawlerEntity's static init hook is
	 * called here, so no other type gets a placement rule from this method.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		CrawlerEntity.init(event);
	}

	/**
	 * Maps each living entity type to a finished attribute map. Each line calls the class's
	 * createAttributes, which for the classes shown starts from Mob.createMobAttributes and adds
	 * its own base values, and then build() turns it into an AttributeSupplier. Calling get() on
	 * the holders is valid because this event fires after entity types are registered. Every
	 * CREATURE and MONSTER type declared above has a put and no MISC type does; a living entity
	 * type cannot be created without a registered attribute supplier.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// For example, GHOUL_1.get() resolves to the built type, and the map built from
		// GhoulEntity.createAttributes becomes the starting attributes of every spawned ghoul_1.
		event.put(GHOUL_1.get(), GhoulEntity.createAttributes().build());
		event.put(BERTHA.get(), BigBerthaEntity.createAttributes().build());
		event.put(FIRE_ELEMENTAL.get(), FireElementalEntity.createAttributes().build());
		event.put(WATER_ELEMENTAL.get(), WaterElementalEntity.createAttributes().build());
		event.put(EARTH_ELEMENTAL.get(), EarthElementalEntity.createAttributes().build());
		event.put(AIR_ELEMENTAL.get(), AirElementalEntity.createAttributes().build());
		event.put(AMOGUS.get(), AmogusEntity.createAttributes().build());
		event.put(AERY.get(), AeryEntity.createAttributes().build());
		event.put(TROLL_PILLAR.get(), TrollPillarEntity.createAttributes().build());
		event.put(ROLLING_BARREL.get(), RollingBarrelEntity.createAttributes().build());
		event.put(GOBLIN_AIRSHIP.get(), GoblinAirshipEntity.createAttributes().build());
		event.put(BABOMB.get(), BabombEntity.createAttributes().build());
		// RatkinEntity's builder yields 0.3 speed, 10 health, 0 armor, 3 damage, 16 follow range
		// and 0.6 step height, the same values the other PathfinderMob classes shown use.
		event.put(RATKIN.get(), RatkinEntity.createAttributes().build());
		event.put(TORNADO.get(), TornadoEntity.createAttributes().build());
		event.put(GOBLIN_TURRET_1_EVIL.get(), GoblinTurretTier1EvilEntity.createAttributes().build());
		event.put(GOBLIN_TURRET_1.get(), GoblinTurretTier1Entity.createAttributes().build());
		event.put(GOBLIN_TURRET_2.get(), GoblinTurretTier2Entity.createAttributes().build());
		event.put(POISON_EMITTER.get(), PoisonEmitterEntity.createAttributes().build());
		// CRAWLER is the only type that also takes part in init, so both its placement and its
		// attributes come from CrawlerEntity statics.
		event.put(CRAWLER.get(), CrawlerEntity.createAttributes().build());
		event.put(REMAINS.get(), RemainsEntity.createAttributes().build());
		// RANGER_1 and RANGER_3 differ only in their values: 20 versus 40 health, 2 versus 6 armor
		// and 3 versus 5 damage, at an equal 0.3 speed.
		event.put(RANGER_1.get(), RangerEntity.createAttributes().build());
		event.put(GHOUL_2.get(), Ghoul2Entity.createAttributes().build());
		event.put(RANGER_2.get(), Ranger2Entity.createAttributes().build());
		event.put(ROGUE_1.get(), RogueEntity.createAttributes().build());
		event.put(ROGUE_2.get(), Rogue2Entity.createAttributes().build());
		// The titan tiers keep 0.25 speed and step up through 60, 80 and 100 health, with armor
		// and damage going 8, 10 and 12.
		event.put(TITAN_1.get(), TitanEntity.createAttributes().build());
		event.put(RANGER_3.get(), Ranger3Entity.createAttributes().build());
		event.put(GHOUL_3.get(), Ghoul3Entity.createAttributes().build());
		event.put(ROGUE_3.get(), Rogue3Entity.createAttributes().build());
		event.put(TITAN_2.get(), Titan2Entity.createAttributes().build());
		event.put(TITAN_3.get(), Titan3Entity.createAttributes().build());
		event.put(REMAINS_UNDEAD.get(), RemainsUndeadEntity.createAttributes().build());
		event.put(WRAITH.get(), WraithEntity.createAttributes().build());
		event.put(POISON_EMITTER_MOBILE.get(), PoisonEmitterMobileEntity.createAttributes().build());
		event.put(TORII_GATE_LOCATOR.get(), ToriiGateLocatorEntity.createAttributes().build());
	}
}
