// Stand-in for Minecraft's MeleeAttackGoal: walks to the mob's target and hits it once every 20 ticks while in reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
	}

	/**
	 * Needs only a live target, unlike Minecraft, which also needs a path to the target and
	 * rechecks at most once every 20 ticks.
	 */
	@Override
	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = this.mob.getTarget();
		if (target == null || !target.isAlive() || !this.followingTargetEvenIfNotSeen && !this.mob.getSensing().hasLineOfSight(target))
			return false;
		return !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
	}

	@Override
	public void start() {
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void tick() {
		LivingEntity target = this.mob.getTarget();
		if (target == null)
			return;
		walkTowards(this.mob, target, this.speedModifier);
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		if (this.canPerformAttack(target)) {
			this.ticksUntilNextAttack = 20;
			this.mob.doHurtTarget(target);
		}
	}

	protected boolean isTimeToAttack() {
		return this.ticksUntilNextAttack <= 0;
	}

	// The game's melee reach: the squared distance under (2 x width)^2 + the target's width.
	protected boolean canPerformAttack(LivingEntity target) {
		double reach = this.mob.getBbWidth() * 2.0F * this.mob.getBbWidth() * 2.0F + target.getBbWidth();
		return this.isTimeToAttack() && this.mob.distanceToSqr(target) <= reach && this.mob.getSensing().hasLineOfSight(target);
	}
}
