// Stand-in for Minecraft's Items: the game's items that the mod and its riddles name.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.food.FoodProperties;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties(5, 6))));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	/**
	 * Plain items here, where Minecraft uses bucket items.
	 */
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().stacksTo(1)));
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().stacksTo(1)));
	public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(new Item.Properties().durability(250)));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Item.Properties().durability(250)));
	public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
	public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
	public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	/**
	 * Dirt and stone are plain items here; in Minecraft they are block items that place their
	 * blocks.
	 */
	public static final Item DIRT = register("dirt", new Item(new Item.Properties()));
	public static final Item STONE = register("stone", new Item(new Item.Properties()));
	public static final Item FEATHER = register("feather", new Item(new Item.Properties()));
	public static final Item FIRE_CHARGE = register("fire_charge", new Item(new Item.Properties()));
	public static final Item SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16)));

	static {
		// The other game items that the riddles name, as plain items: those in the mod's item tags and in the game's own tags.
		List<String> ids = new ArrayList<>(List.of("amethyst_shard", "amethyst_block", "bamboo", "bone_meal", "cactus", "cobblestone", "mossy_cobblestone", "gold_ingot", "gold_nugget", "raw_gold", "gold_block", "leather", "lightning_rod",
				"lily_pad", "netherrack", "obsidian", "crying_obsidian", "sandstone", "red_sandstone"));
		TagLoader.BUILT_IN_ITEM_TAGS.values().forEach(ids::addAll);
		// Ids already registered are skipped; every other id becomes a plain item, even one that
		// Minecraft makes a block item.
		for (String id : ids)
			if (!BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(id)))
				BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), new Item(new Item.Properties()));
	}

	public static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
