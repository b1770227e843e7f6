/*
 * Runs on the client during mod loading and tells the game how to draw each entity type the mod
 * adds. When NeoForge fires the renderer-registration event, the single handler pairs every entity
 * type from CreracesModEntities with a renderer factory. Mobs, turrets and other bodies get their
 * own renderer classes. Projectiles and spell balls share vanilla ThrownItemRenderer, which draws
 * the item the entity carries. Nothing is drawn here; the game keeps the factories and builds the
 * renderers itself later.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.client.renderer.AeryRenderer;
import mc.sayda.creraces.client.renderer.AirElementalRenderer;
import mc.sayda.creraces.client.renderer.AmogusRenderer;
import mc.sayda.creraces.client.renderer.BabombRenderer;
import mc.sayda.creraces.client.renderer.BigBerthaRenderer;
import mc.sayda.creraces.client.renderer.CrawlerRenderer;
import mc.sayda.creraces.client.renderer.EarthElementalRenderer;
import mc.sayda.creraces.client.renderer.FireElementalRenderer;
import mc.sayda.creraces.client.renderer.Ghoul2Renderer;
import mc.sayda.creraces.client.renderer.Ghoul3Renderer;
import mc.sayda.creraces.client.renderer.GhoulRenderer;
import mc.sayda.creraces.client.renderer.GoblinAirshipRenderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier1EvilRenderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier1Renderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier2Renderer;
import mc.sayda.creraces.client.renderer.PoisonEmitterMobileRenderer;
import mc.sayda.creraces.client.renderer.PoisonEmitterRenderer;
import mc.sayda.creraces.client.renderer.Ranger2Renderer;
import mc.sayda.creraces.client.renderer.Ranger3Renderer;
import mc.sayda.creraces.client.renderer.RangerRenderer;
import mc.sayda.creraces.client.renderer.RatkinRenderer;
import mc.sayda.creraces.client.renderer.RemainsRenderer;
import mc.sayda.creraces.client.renderer.RemainsUndeadRenderer;
import mc.sayda.creraces.client.renderer.Rogue2Renderer;
import mc.sayda.creraces.client.renderer.Rogue3Renderer;
import mc.sayda.creraces.client.renderer.RogueRenderer;
import mc.sayda.creraces.client.renderer.RollingBarrelRenderer;
import mc.sayda.creraces.client.renderer.Titan2Renderer;
import mc.sayda.creraces.client.renderer.Titan3Renderer;
import mc.sayda.creraces.client.renderer.TitanRenderer;
import mc.sayda.creraces.client.renderer.ToriiGateLocatorRenderer;
import mc.sayda.creraces.client.renderer.TornadoRenderer;
import mc.sayda.creraces.client.renderer.TrollPillarRenderer;
import mc.sayda.creraces.client.renderer.WaterElementalRenderer;
import mc.sayda.creraces.client.renderer.WraithRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribing on the MOD bus with Dist.CLIENT means the handler is attached only on the physical
 * client. A dedicated server never runs it, so it never touches the client-only renderer classes
 * imported above.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CreracesModEntityRenderers {
	// Must stay static, because the annotation registers the class rather than an instance; the
	// event arrives once per registration pass, and each call inside only records a
	// type-to-factory pairing.
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each .get() resolves an entity type that has to be registered already when this event
		// fires. The method reference matches the factory shape the event expects: a constructor
		// that takes the renderer context. Any entity type left out of this method has no renderer
		// on the client.
		event.registerEntityRenderer(CreracesModEntities.GHOUL_1.get(), GhoulRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BERTHA.get(), BigBerthaRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.FIRE_ELEMENTAL.get(), FireElementalRenderer::new);
		// ThrownItemRenderer needs an entity that can report which item stack to show, and it
		// draws that item as a flat sprite facing the camera. So every type routed to it must
		// supply an item for its look.
		event.registerEntityRenderer(CreracesModEntities.FIRE_ELEMENTAL_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.WATER_ELEMENTAL.get(), WaterElementalRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.EARTH_ELEMENTAL.get(), EarthElementalRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.AIR_ELEMENTAL.get(), AirElementalRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.AMOGUS.get(), AmogusRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.AERY.get(), AeryRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.TROLL_PILLAR.get(), TrollPillarRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROLLING_BARREL.get(), RollingBarrelRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_AIRSHIP.get(), GoblinAirshipRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BABOMB.get(), BabombRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RATKIN.get(), RatkinRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.TORNADO.get(), TornadoRenderer::new);
		// The evil and the plain tier-1 turret are separate entity types with separate renderers,
		// and each fires its own projectile type, so each projectile needs its own registration
		// below.
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_1_EVIL.get(), GoblinTurretTier1EvilRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_1_EVIL_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_1.get(), GoblinTurretTier1Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_1_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_2.get(), GoblinTurretTier2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_2_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.POISON_EMITTER.get(), PoisonEmitterRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.CRAWLER.get(), CrawlerRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.REMAINS.get(), RemainsRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_1.get(), RangerRenderer::new);
		// Each ranger tier pairs a body renderer with a projectile type drawn as a thrown item.
		// Adding a tier means registering both halves, as tiers 2 and 3 do further down.
		event.registerEntityRenderer(CreracesModEntities.RANGER_1_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GHOUL_2.get(), Ghoul2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_2.get(), Ranger2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_2_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_1.get(), RogueRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_2.get(), Rogue2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.TITAN_1.get(), TitanRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_3.get(), Ranger3Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_3_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GHOUL_3.get(), Ghoul3Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_3.get(), Rogue3Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.TITAN_2.get(), Titan2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.TITAN_3.get(), Titan3Renderer::new);
		// The undead remains variant gets its own renderer rather than reusing the one registered
		// for plain remains.
		event.registerEntityRenderer(CreracesModEntities.REMAINS_UNDEAD.get(), RemainsUndeadRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.WRAITH.get(), WraithRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.POISON_EMITTER_MOBILE.get(), PoisonEmitterMobileRenderer::new);
		// This run of projectiles all go through the same generic item renderer, so changing how
		// one looks means changing the item its entity supplies, not this registration.
		event.registerEntityRenderer(CreracesModEntities.DEATH_RAY_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BLINDING_DART_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.SPECTRAL_SKYFALL_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.HARPY_FEATHER_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.SLINGSHOT_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RATKIN_BULLET_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BUBBLE_PROJECTILE.get(), ThrownItemRenderer::new);
		// The locator is the only non-mob, non-projectile body in this tail of the list and gets a
		// dedicated renderer.
		event.registerEntityRenderer(CreracesModEntities.TORII_GATE_LOCATOR.get(), ToriiGateLocatorRenderer::new);
		// The elemental balls and the earth spike are drawn like thrown items too; their look
		// comes from the item each entity supplies.
		event.registerEntityRenderer(CreracesModEntities.FIRE_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ICE_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.LIGHTNING_BALL.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.EARTH_SPIKE.get(), ThrownItemRenderer::new);
		// A newly added entity type needs a matching line in this method, either its own renderer
		// or ThrownItemRenderer if it can supply an item.
		event.registerEntityRenderer(CreracesModEntities.FEATHER_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
