/*
 * Implements a small tameable summon that is kept from despawning and whose combat and following
 * are switched by mode procedures. Each AI goal wraps a vanilla goal and also requires a procedure
 * to return true for this entity, so the current mode decides which goals can start or keep
 * running. Player clicks go through mobInteract, which handles spawn eggs, feeding, healing and
 * taming, then always passes the entity and player to SummonChangeModeProcedure. Each tick,
 * baseTick runs the vanilla logic before CrawlerOnTickProcedure, and createAttributes supplies the
 * low base stats.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.procedures.AggressiveModeReturnProcedure;
import mc.sayda.creraces.procedures.CrawlerOnTickProcedure;
import mc.sayda.creraces.procedures.FollowModeReturnProcedure;
import mc.sayda.creraces.procedures.PassiveModeReturnProcedure;
import mc.sayda.creraces.procedures.SummonChangeModeProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Extends TamableAnimal so it has an owner and can use the vanilla owner-aware goals added below.
 */
public class CrawlerEntity extends TamableAnimal {
	public CrawlerEntity(EntityType<CrawlerEntity> type, Level world) {
		super(type, world);
		// Grants 5 experience on death. Persistence is set here as well, so the entity is kept
		// from the moment it is constructed.
		xpReward = 5;
		setNoAi(false);
		this.setPersistenceRequired();
	}



	@Override
	protected void registerGoals() {
		// Superclass goals are registered first; among the goals below, a lower number means a
		// higher priority.
		super.registerGoals();
		// Priority 1 targeting: attacks whatever the owner attacks, but only while
		// PassiveModeReturnProcedure returns true. The same check in canContinueToUse drops the
		// target once the procedure turns false.
		this.targetSelector.addGoal(1, new OwnerHurtTargetGoal(this) {
			@Override
			public boolean canUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canUse() && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canContinueToUse() && PassiveModeReturnProcedure.execute(entity);
			}
		});
		// Same owner-attack targeting at priority 2, but gated by AggressiveModeReturnProcedure
		// instead. When both copies could run, the priority 1 copy takes precedence.
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this) {
			@Override
			public boolean canUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canUse() && AggressiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canContinueToUse() && AggressiveModeReturnProcedure.execute(entity);
			}
		});
		// Targets whoever hurt the owner, again gated by PassiveModeReturnProcedure, both for
		// starting and for continuing.
		this.goalSelector.addGoal(3, new OwnerHurtByTargetGoal(this) {
			@Override
			public boolean canUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canUse() && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canContinueToUse() && PassiveModeReturnProcedure.execute(entity);
			}
		});
		// Follows the owner at speed modifier 1 once more than 10 blocks away and stops within 2
		// blocks, but only while FollowModeReturnProcedure returns true.
		this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1, 10, 2) {
			@Override
			public boolean canUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canUse() && FollowModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canContinueToUse() && FollowModeReturnProcedure.execute(entity);
			}
		});
		// Chases at 1.2 times movement speed and, because of the true flag, keeps pursuing a
		// target it cannot see. It is gated by PassiveModeReturnProcedure like the owner-defence
		// goals.
		this.goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.2, true) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// Hits only when the attack cooldown has elapsed, the target is in line of sight
				// and the squared distance is below own width squared plus the target's width. For
				// example, a 0.5 wide crawler and a 0.6 wide target give 0.25 + 0.6 = 0.85, so
				// they must be about 0.92 blocks apart or closer.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) < (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
			}

			@Override
			public boolean canUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canUse() && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean canContinueToUse() {
				double x = CrawlerEntity.this.getX();
				double y = CrawlerEntity.this.getY();
				double z = CrawlerEntity.this.getZ();
				Entity entity = CrawlerEntity.this;
				Level world = CrawlerEntity.this.level();
				return super.canContinueToUse() && PassiveModeReturnProcedure.execute(entity);
			}
		});
		// Lowest-priority idle behaviour, used when no other goal holds look control.
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Together with the persistence flag, keeps the entity from despawning regardless of how
		// far away players are.
		return false;
	}

	@Override
	public Vec3 getPassengerRidingPosition(Entity entity) {
		// Raises riders 0.1 blocks (0.1f widened to double) above the default seat position.
		return super.getPassengerRidingPosition(entity).add(0, 0.10000000149011612, 0);
	}

	@Override
	public void playStepSound(BlockPos pos, BlockState blockstate) {
		// Step sound is the honey block slide sound at 0.15 volume and normal pitch, looked up by
		// id on each step.
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.honey_block.slide")), 0.15f, 1);
	}



	/**
	 * Hurt and death sounds also come from honey block sound ids.
	 */
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.honey_block.hit"));
	}

	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.honey_block.break"));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Drowning damage is refused outright; returning false reports that no damage was taken.
		if (damagesource.is(DamageTypes.DROWN))
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// The default result is SUCCESS on the client and CONSUME on the server. Branches that
		// assign nothing leave this value in place, so a tamed crawler clicked by a non-owner
		// still reports CONSUME.
		InteractionResult retval = InteractionResult.sidedSuccess(this.level().isClientSide());
		Item item = itemstack.getItem();
		// Spawn eggs go straight to the vanilla handling.
		if (itemstack.getItem() instanceof SpawnEggItem) {
			retval = super.mobInteract(sourceentity, hand);
		} else if (this.level().isClientSide()) {
			// The client cannot see server-side outcomes, so it predicts success only for the
			// owner of a tamed crawler or for a held food item, and passes otherwise.
			retval = (this.isTame() && this.isOwnedBy(sourceentity) || this.isFood(itemstack)) ? InteractionResult.sidedSuccess(this.level().isClientSide()) : InteractionResult.PASS;
		} else {
			if (this.isTame()) {
				if (this.isOwnedBy(sourceentity)) {
					// The owner can heal by feeding only while the crawler is below max health.
					// The item is consumed first, and the heal equals the food's nutrition, or 1
					// when the item has no food properties.
					if (this.isFood(itemstack) && this.getHealth() < this.getMaxHealth()) {
						this.usePlayerItem(sourceentity, hand, itemstack);
						FoodProperties foodproperties = itemstack.getFoodProperties(this);
						float nutrition = foodproperties != null ? (float) foodproperties.nutrition() : 1;
						this.heal(nutrition);
						retval = InteractionResult.sidedSuccess(this.level().isClientSide());
					} else if (this.isFood(itemstack) && this.getHealth() < this.getMaxHealth()) {
						this.usePlayerItem(sourceentity, hand, itemstack);
						this.heal(4);
						retval = InteractionResult.sidedSuccess(this.level().isClientSide());
					} else {
						// Any other owner interaction falls back to the TamableAnimal handling.
						retval = super.mobInteract(sourceentity, hand);
					}
				}
			} else if (this.isFood(itemstack)) {
				// An untamed crawler that is fed uses up the item and has a 1 in 3 chance to be
				// tamed, since nextInt(3) returns 0, 1 or 2. A cancelled tame event also blocks
				// taming. Entity event 7 shows the success hearts, and event 6 shows the failure
				// smoke.
				this.usePlayerItem(sourceentity, hand, itemstack);
				if (this.random.nextInt(3) == 0 && !EventHooks.onAnimalTame(this, sourceentity)) {
					this.tame(sourceentity);
					this.level().broadcastEntityEvent(this, (byte) 7);
				} else {
					this.level().broadcastEntityEvent(this, (byte) 6);
				}
				// Fed crawlers are marked persistent whatever the outcome of the taming roll.
				this.setPersistenceRequired();
				retval = InteractionResult.sidedSuccess(this.level().isClientSide());
			} else {
				// Any other interaction with an untamed crawler goes to the vanilla handler, and a
				// SUCCESS or CONSUME result also marks it persistent.
				retval = super.mobInteract(sourceentity, hand);
				if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)
					this.setPersistenceRequired();
			}
		}
		double x = this.getX();
		double y = this.getY();
		double z = this.getZ();
		Entity entity = this;
		Level world = this.level();
		// Runs after every branch, on client and server alike, whatever retval was chosen, so a
		// mode change can happen in the same click as feeding or taming.
		SummonChangeModeProcedure.execute(entity, sourceentity);
		return retval;
	}

	@Override
	public void baseTick() {
		// Vanilla per-tick updates run before the custom tick procedure, so the procedure sees
		// this tick's state.
		super.baseTick();
		CrawlerOnTickProcedure.execute(this);
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring is a fresh crawler of the registered type, finalized on the given server
		// level as a BREEDING spawn with no group data.
		CrawlerEntity retval = CreracesModEntities.CRAWLER.get().create(serverWorld);
		retval.finalizeSpawn(serverWorld, serverWorld.getCurrentDifficultyAt(retval.blockPosition()), MobSpawnType.BREEDING, null);
		return retval;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Feeding, healing and taming in mobInteract all depend on this test, which checks against
		// an ingredient built with no items.
		return Ingredient.of().test(stack);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {

	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the generic mob attributes and overrides several of them: 2 max health is
		// one heart, follow range is 16 blocks, and a 0.6 step height lets it step up slabs but
		// not full blocks.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 2);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 1);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
