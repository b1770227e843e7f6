/*
 * Defines an unbreakable tribute block with a two-value STAGE property that routes every item use
 * on it to the riddle and tribute procedure, along with the held stack.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.KitsuneRiddlesTributesProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class KitsuneTributeBlock extends Block {
	// 0 after a correct offering, 1 after a wrong one; the default state has 0.
	public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 1);

	public KitsuneTributeBlock() {
		// Hardness -1 prevents mining and the huge resistance stops explosions, so players cannot
		// break the block.
		super(BlockBehaviour.Properties.of().strength(-1, 3600000));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// STAGE must be added here, because setting a property that is absent from the state
		// definition throws.
		super.createBlockStateDefinition(builder);
		builder.add(STAGE);
	}

	@Override
	public ItemInteractionResult useItemOn(ItemStack itemstack, BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		KitsuneRiddlesTributesProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity, itemstack);
		// Returning SUCCESS ends the interaction, so neither useWithoutItem nor the held item's
		// own use runs afterwards.
		return ItemInteractionResult.SUCCESS;
	}
}
