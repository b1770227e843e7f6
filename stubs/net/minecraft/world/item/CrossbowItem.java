// Stand-in for Minecraft's CrossbowItem: a kind of item that code tests for.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
	public CrossbowItem(Item.Properties properties) {
		super(properties);
	}
}
