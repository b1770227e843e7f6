// Stand-in for Minecraft's TargetGoal: picks the mob's target and keeps it while it can be attacked within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = this.mob.getTarget();
		double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		return canAttack(target) && this.mob.distanceToSqr(target) <= range * range && (!this.mustSee || this.mob.getSensing().hasLineOfSight(target));
	}

	@Override
	public void stop() {
		this.mob.setTarget(null);
	}

	// Alive, not the mob itself, not its owner, and not a player in creative or spectator mode.
	protected boolean canAttack(LivingEntity target) {
		return target != null && target != this.mob && target.isAlive() && !(this.mob instanceof TamableAnimal tamable && tamable.isOwnedBy(target)) && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
	}
}
