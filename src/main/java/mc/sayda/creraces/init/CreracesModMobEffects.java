/*
 * Registers three mob effects and, as an event-bus subscriber, listens for effects leaving an
 * entity. Both early removal and natural expiry go through expireEffects. That method runs
 * WarpProtectionEffectEndsProcedure when the effect is warp protection, and does nothing for any
 * other effect.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.potion.ChallengeTimerMobEffect;
import mc.sayda.creraces.potion.RootedMobEffect;
import mc.sayda.creraces.potion.WarpProtectionMobEffect;
import mc.sayda.creraces.procedures.WarpProtectionEffectEndsProcedure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber
public class CreracesModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, CreracesMod.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> WARP_PROTECTION = REGISTRY.register("warp_protection", () -> new WarpProtectionMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> ROOTED = REGISTRY.register("rooted", () -> new RootedMobEffect());
	public static final DeferredHolder<MobEffect, MobEffect> CHALLENGE_TIMER = REGISTRY.register("challenge_timer", () -> new ChallengeTimerMobEffect());

	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event) {
		MobEffectInstance effectInstance = event.getEffectInstance();
		// getEffectInstance can return null on this event, so the check keeps expireEffects from
		// receiving a null.
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		MobEffectInstance effectInstance = event.getEffectInstance();
		// Same guard as the removal handler, so both paths give expireEffects a non-null instance.
		if (effectInstance != null) {
			expireEffects(event.getEntity(), effectInstance);
		}
	}

	/**
	 * Both handlers share this method, so warp protection triggers the same end procedure whether
	 * it is removed early or times out.
	 */
	private static void expireEffects(Entity entity, MobEffectInstance effectInstance) {
		// is() compares against the registered holder, so the check matches only the effect
		// registered above under "warp_protection".
		if (effectInstance.getEffect().is(WARP_PROTECTION)) {
			WarpProtectionEffectEndsProcedure.execute(entity);
		}
	}
}
