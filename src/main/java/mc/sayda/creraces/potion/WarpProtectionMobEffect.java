/*
 * A beneficial mob effect whose only added behaviour is to run WarpProtectionEffectStartProcedure
 * on the affected entity when the effect starts.
 */
package mc.sayda.creraces.potion;

import mc.sayda.creraces.procedures.WarpProtectionEffectStartProcedure;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WarpProtectionMobEffect extends MobEffect {
	public WarpProtectionMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -6750055);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		WarpProtectionEffectStartProcedure.execute(entity);
	}
}
