/*
 * An item with 100 durability that hands its holder and stack to VoidTearItemCheckProcedure on
 * every inventory tick.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.VoidTearItemCheckProcedure;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class VoidTearItemItem extends Item {
	public VoidTearItemItem() {
		super(new Item.Properties().durability(100));
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// The standard tick handling runs first, then the check acts on the same stack.
		super.inventoryTick(itemstack, world, entity, slot, selected);
		VoidTearItemCheckProcedure.execute(entity, itemstack);
	}
}
