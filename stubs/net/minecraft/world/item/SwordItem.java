// Stand-in for Minecraft's SwordItem: a kind of item that code tests for.
package net.minecraft.world.item;

public class SwordItem extends Item {
	public SwordItem(Item.Properties properties) {
		super(properties);
	}
}
