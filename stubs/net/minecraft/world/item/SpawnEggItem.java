// Stand-in for Minecraft's SpawnEggItem: a kind of item that code tests for.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
	public SpawnEggItem(Item.Properties properties) {
		super(properties);
	}
}
