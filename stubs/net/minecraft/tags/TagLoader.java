// Stand-in for Minecraft's TagLoader: reads tag files (data/<ns>/tags/<registry>/<path>.json) from the classpath, adds the game's own item tags that the mod needs, and answers membership.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
	private static final String[] COLOURS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
	// The game's item tags that the mod names (as the game ships them), since no game data is on the classpath.
	public static final Map<String, List<String>> BUILT_IN_ITEM_TAGS = new HashMap<>();
	static {
		BUILT_IN_ITEM_TAGS.put("minecraft:bookshelf_books", List.of("minecraft:book", "minecraft:written_book", "minecraft:enchanted_book", "minecraft:writable_book", "minecraft:knowledge_book"));
		BUILT_IN_ITEM_TAGS.put("minecraft:dirt", List.of("minecraft:dirt", "minecraft:grass_block", "minecraft:podzol", "minecraft:coarse_dirt", "minecraft:mycelium", "minecraft:rooted_dirt", "minecraft:moss_block", "minecraft:mud", "minecraft:muddy_mangrove_roots"));
		BUILT_IN_ITEM_TAGS.put("minecraft:sand", List.of("minecraft:sand", "minecraft:red_sand", "minecraft:suspicious_sand"));
		BUILT_IN_ITEM_TAGS.put("minecraft:saplings", List.of("minecraft:oak_sapling", "minecraft:spruce_sapling", "minecraft:birch_sapling", "minecraft:jungle_sapling", "minecraft:acacia_sapling", "minecraft:dark_oak_sapling", "minecraft:azalea", "minecraft:flowering_azalea", "minecraft:mangrove_propagule", "minecraft:cherry_sapling"));
		BUILT_IN_ITEM_TAGS.put("minecraft:planks", List.of("minecraft:oak_planks", "minecraft:spruce_planks", "minecraft:birch_planks", "minecraft:jungle_planks", "minecraft:acacia_planks", "minecraft:dark_oak_planks", "minecraft:crimson_planks", "minecraft:warped_planks", "minecraft:mangrove_planks", "minecraft:bamboo_planks", "minecraft:cherry_planks"));
		BUILT_IN_ITEM_TAGS.put("minecraft:eggs", List.of("minecraft:egg"));
		List<String> beds = new ArrayList<>();
		List<String> wool = new ArrayList<>();
		for (String colour : COLOURS) {
			beds.add("minecraft:" + colour + "_bed");
			wool.add("minecraft:" + colour + "_wool");
		}
		BUILT_IN_ITEM_TAGS.put("minecraft:beds", beds);
		BUILT_IN_ITEM_TAGS.put("minecraft:wool", wool);
	}
	private static final Pattern VALUES = Pattern.compile("\"values\"\\s*:\\s*\\[(.*?)\\]", Pattern.DOTALL);
	// Each string in turn: a plain entry ("ns:path" or "#ns:tag") or the "id" value of an object entry; keys (followed by ':') are skipped.
	private static final Pattern ENTRY = Pattern.compile("\"([^\"]*)\"(\\s*:)?");
	private static final Map<TagKey<?>, List<String>> CACHE = new HashMap<>();

	/** Whether the element named id is in the tag, following "#other:tag" entries. */
	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return id != null && resolve(tag, new HashSet<>()).contains(id.toString());
	}

	private static Set<String> resolve(TagKey<?> tag, Set<TagKey<?>> seen) {
		Set<String> members = new HashSet<>();
		if (!seen.add(tag))
			return members;
		for (String entry : entries(tag)) {
			if (entry.startsWith("#"))
				members.addAll(resolve(new TagKey<>(tag.registry(), ResourceLocation.parse(entry.substring(1))), seen));
			else
				members.add(ResourceLocation.parse(entry).toString());
		}
		return members;
	}

	private static synchronized List<String> entries(TagKey<?> tag) {
		return CACHE.computeIfAbsent(tag, t -> {
			String dir = t.registry().location().getPath();
			List<String> list = new ArrayList<>();
			if (dir.equals("item"))
				list.addAll(BUILT_IN_ITEM_TAGS.getOrDefault(t.location().toString(), List.of()));
			String file = "data/" + t.location().getNamespace() + "/tags/" + dir + "/" + t.location().getPath() + ".json";
			try {
				Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
				while (urls.hasMoreElements()) {
					String json;
					try (InputStream in = urls.nextElement().openStream()) {
						json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
					}
					// "replace": true drops what was loaded before, as the game's loader does.
					if (json.matches("(?s).*\"replace\"\\s*:\\s*true.*"))
						list.clear();
					Matcher values = VALUES.matcher(json);
					if (values.find()) {
						Matcher m = ENTRY.matcher(values.group(1));
						while (m.find())
							if (m.group(2) == null)
								list.add(m.group(1));
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Could not read tag " + file, e);
			}
			return list;
		});
	}
}
