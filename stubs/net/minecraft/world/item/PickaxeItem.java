// Stand-in for Minecraft's PickaxeItem: a kind of item that code tests for.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
	public PickaxeItem(Item.Properties properties) {
		super(properties);
	}
}
