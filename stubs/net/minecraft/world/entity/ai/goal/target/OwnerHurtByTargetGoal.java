// Stand-in for Minecraft's OwnerHurtByTargetGoal: a tame mob targets what last hurt its owner.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurtBy;
	private int timestamp;

	public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean canUse() {
		// Has no sitting check, unlike Minecraft, which also gives false while the animal is
		// ordered to sit.
		if (!this.tameAnimal.isTame())
			return false;
		LivingEntity owner = this.tameAnimal.getOwner();
		if (owner == null)
			return false;
		this.ownerLastHurtBy = owner.getLastHurtByMob();
		return owner.getLastHurtByMobTimestamp() != this.timestamp && this.canAttack(this.ownerLastHurtBy) && this.tameAnimal.wantsToAttack(this.ownerLastHurtBy, owner);
	}

	@Override
	public void start() {
		this.mob.setTarget(this.ownerLastHurtBy);
		LivingEntity owner = this.tameAnimal.getOwner();
		if (owner != null)
			this.timestamp = owner.getLastHurtByMobTimestamp();
	}
}
