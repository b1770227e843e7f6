// Stand-in for Minecraft's BowItem: a kind of item that code tests for.
package net.minecraft.world.item;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) {
		super(properties);
	}
}
