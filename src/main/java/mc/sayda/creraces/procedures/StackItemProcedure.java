/*
 * When an entity's offhand holds a demon tear or a void tear item, this lowers that stack's damage
 * value by one. Anything else is left alone, including any entity that is not living.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class StackItemProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		// A non-living entity falls back to ItemStack.EMPTY, whose item is air, so neither branch
		// matches. The offhand is looked up again for each read and write, so a damage value of 40
		// becomes 39.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == CreracesModItems.DEMON_TEAR_ITEM.get()) {
			(sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).setDamageValue((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getDamageValue() - 1);
		} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == CreracesModItems.VOID_TEAR_ITEM.get()) {
			(sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).setDamageValue((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getDamageValue() - 1);
		}
	}
}
