// Stand-in for Minecraft's OwnerHurtTargetGoal: a tame mob targets what its owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean canUse() {
		// Has no sitting check, unlike Minecraft, which also gives false while the animal sits.
		if (!this.tameAnimal.isTame())
			return false;
		LivingEntity owner = this.tameAnimal.getOwner();
		if (owner == null)
			return false;
		this.ownerLastHurt = owner.getLastHurtMob();
		return owner.getLastHurtMobTimestamp() != this.timestamp && this.canAttack(this.ownerLastHurt) && this.tameAnimal.wantsToAttack(this.ownerLastHurt, owner);
	}

	@Override
	public void start() {
		this.mob.setTarget(this.ownerLastHurt);
		LivingEntity owner = this.tameAnimal.getOwner();
		if (owner != null)
			this.timestamp = owner.getLastHurtMobTimestamp();
	}
}
