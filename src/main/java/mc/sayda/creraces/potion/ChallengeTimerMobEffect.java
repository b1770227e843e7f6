/*
 * A neutral mob effect with no behaviour beyond its category and colour.
 */
package mc.sayda.creraces.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ChallengeTimerMobEffect extends MobEffect {
	public ChallengeTimerMobEffect() {
		super(MobEffectCategory.NEUTRAL, -26368);
	}
}
