/*
 * Checks an item offered at a block against the tribute required for the entity's current
 * PassiveStacks and progressionState pair, then accepts or rejects it. A correct offering clears
 * progressionState, takes one matching item from the main hand, raises PassiveStacks by one, runs
 * KitsuneEquipTailsProcedure and sets the block's integer "stage" property to 0. A wrong offering
 * only sends a message and sets stage to 1. Both variables are read from the entity's
 * PLAYER_VARIABLES attachment, and each change is written back through syncPlayerVariables right
 * after it is made.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class KitsuneRiddlesTributesProcedure {
	/**
	 * The coordinates locate the block whose stage is changed. The item is copied, and every test
	 * below runs on that copy.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack item) {
		if (entity == null)
			return;
		ItemStack offeredItem = ItemStack.EMPTY;
		boolean correctOffering = false;
		// Because the tests use a copy, the stack that is actually consumed is found separately
		// through the main hand further down.
		offeredItem = item.copy();
		correctOffering = false;
		// The outer branch picks one of three riddle sets by PassiveStacks (1 to 3), and the inner
		// branch picks the tribute by progressionState (1 to 9). Any other value, including
		// progressionState 0, matches nothing, so correctOffering stays false and the incorrect
		// path runs.
		if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks) == 1) {
			if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 1) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:breads")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 2) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:breads")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 3) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:water_buckets")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 4) {
				// Tool stages test the item class rather than a tag, so any PickaxeItem subclass
				// counts.
				if (offeredItem.getItem() instanceof PickaxeItem) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 5) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:bookshelf_books")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 6) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:leathers")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 7) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:cacti")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 8) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:dirt")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 9) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:lily_pads")))) {
					correctOffering = true;
				}
			}
		} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks) == 2) {
			if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 1) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:bamboos")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 2) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:bone_meals")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 3) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:lava_buckets")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 4) {
				if (offeredItem.getItem() instanceof SwordItem) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 5) {
				// Either a bow or a crossbow satisfies this stage.
				if ((offeredItem.getItem() instanceof BowItem) || (offeredItem.getItem() instanceof CrossbowItem)) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 6) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:sand")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 7) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:beds")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 8) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:saplings")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 9) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:wool")))) {
					correctOffering = true;
				}
			}
		} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks) == 3) {
			if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 1) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:sandstones")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 2) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:gold")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 3) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:planks")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 4) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:lightning_rods")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 5) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("minecraft:eggs")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 6) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:cobblestones")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 7) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:obsidians")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 8) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:amethysts")))) {
					correctOffering = true;
				}
			} else if (((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).progressionState) == 9) {
				if (offeredItem.is(ItemTags.create(ResourceLocation.parse("creraces:netherracks")))) {
					correctOffering = true;
				}
			}
		}
		// Example: with PassiveStacks 2 and progressionState 4, offering a sword is correct;
		// progressionState becomes 0, PassiveStacks becomes 3, a held sword shrinks by one and
		// stage is set to 0.
		if (correctOffering) {
			// The chat message is sent only on the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A7a\u00A7lCorrect!")), false);
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				// With progressionState at 0, a repeated offering falls through every branch above
				// and is rejected until the state is set to a riddle again.
				_vars.progressionState = 0;
				_vars.syncPlayerVariables(entity);
			}
			// This compares Item types only, so an item is taken from the main hand only when the
			// main hand holds the same item as the offering. Other held items are left alone, and
			// stack data such as damage or enchantments is not compared.
			if (offeredItem.getItem() == (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
			}
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				// PassiveStacks is re-read from the attachment and raised by one. At 4 or above,
				// none of the three riddle sets match any more.
				_vars.PassiveStacks = (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks + 1;
				_vars.syncPlayerVariables(entity);
			}
			// This call comes after both variable changes have been synced.
			KitsuneEquipTailsProcedure.execute(entity);
			int _setval = 0;
			{
				// BlockPos.containing floors the coordinates to the enclosing block position.
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				// The stage is written only if the block defines an integer property named "stage"
				// that allows this value. Otherwise the block is left unchanged. Flag 3 notifies
				// neighbours and sends the change to clients.
				if (_bs.getBlock().getStateDefinition().getProperty("stage") instanceof IntegerProperty _integerProp && _integerProp.getPossibleValues().contains(_setval))
					world.setBlock(_pos, _bs.setValue(_integerProp, _setval), 3);
			}
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u00A7c\u00A7lIncorrect!")), false);
			// A wrong answer sets stage 1 and leaves the player variables unchanged, so the same
			// riddle can be answered again.
			int _setval = 1;
			{
				BlockPos _pos = BlockPos.containing(x, y, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("stage") instanceof IntegerProperty _integerProp && _integerProp.getPossibleValues().contains(_setval))
					world.setBlock(_pos, _bs.setValue(_integerProp, _setval), 3);
			}
		}
	}
}
