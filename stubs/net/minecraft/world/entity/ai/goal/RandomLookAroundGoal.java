// Stand-in for Minecraft's RandomLookAroundGoal: now and then (2% of ticks) the mob turns its head somewhere for 20-39 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
	private final Mob mob;
	private int lookTime;

	public RandomLookAroundGoal(Mob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return this.mob.getRandom().nextFloat() < 0.02F;
	}

	@Override
	public boolean canContinueToUse() {
		return this.lookTime >= 0;
	}

	@Override
	public void start() {
		this.lookTime = 20 + this.mob.getRandom().nextInt(20);
		this.mob.yHeadRot = this.mob.getRandom().nextFloat() * 360.0F;
	}

	@Override
	public void tick() {
		this.lookTime--;
	}
}
