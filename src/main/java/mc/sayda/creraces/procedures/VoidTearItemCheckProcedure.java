/*
 * Sets up a void tear stack the first time it is checked, and swaps it for a void eye once its
 * damage value reaches zero.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class VoidTearItemCheckProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// apValue in the stack's custom data works as a set-up marker. A missing tag reads as 0,
		// so a new stack is reset to damage 100 and marked with 5, and later calls skip this step.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("apValue") != 5) {
			itemstack.setDamageValue(100);
			{
				double _setval = 5;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble("apValue", _setval));
			}
		}
		// At zero or below, the offhand is replaced with a single void eye, whichever hand held
		// the checked stack. Non-living entities keep their stack.
		if (itemstack.getDamageValue() <= 0) {
			if (entity instanceof LivingEntity _entity) {
				ItemStack _setstack = new ItemStack(CreracesModItems.VOID_EYE_ITEM.get()).copy();
				_setstack.setCount(1);
				_entity.setItemInHand(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.getInventory().setChanged();
			}
		}
	}
}
