// Stand-in for Minecraft's FollowOwnerGoal: a tame mob farther than startDistance from its owner walks to it until within stopDistance.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private final double speedModifier;
	private final float startDistance, stopDistance;
	private LivingEntity owner;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
	}

	@Override
	public boolean canUse() {
		LivingEntity owner = this.tamable.getOwner();
		if (owner == null || this.tamable.unableToMoveToOwner() || this.tamable.distanceToSqr(owner) < (double) (this.startDistance * this.startDistance))
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return !this.tamable.unableToMoveToOwner() && this.tamable.distanceToSqr(this.owner) > (double) (this.stopDistance * this.stopDistance);
	}

	@Override
	public void stop() {
		this.owner = null;
	}

	@Override
	public void tick() {
		// Twelve blocks or more away it teleports to the owner, as the game does; nearer it walks.
		if (this.tamable.distanceToSqr(this.owner) >= 144.0)
			this.tamable.teleportTo(this.owner.getX(), this.owner.getY(), this.owner.getZ());
		else
			walkTowards(this.tamable, this.owner, this.speedModifier);
	}
}
