/*
 * A plain item that stacks to one and can take 100 damage.
 */
package mc.sayda.creraces.item;

import net.minecraft.world.item.Item;

public class DemonTearItemItem extends Item {
	public DemonTearItemItem() {
		super(new Item.Properties().durability(100));
	}
}
