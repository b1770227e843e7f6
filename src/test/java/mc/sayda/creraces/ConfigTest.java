/*
 * Checks the mod's TOML config files against their specs. The first test opens each
 * creraces-<name>.toml written to the game directory and finds the matching CommonConfiguration
 * class by reflection. For every spec value it requires the file to hold the default and the same
 * comment, and it requires every option ending in Allow to default to true. The second test turns
 * HarpyAllow off in the file and restarts. It then expects a harpy player to be reset to no race
 * on both sides and sent back to the race choice screen, with the edit left in place.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.Test;

class ConfigTest extends StandInTest {
	/**
	 * One entry per config file. Each name must also map to a class in
	 * mc.sayda.creraces.configuration, or Class.forName fails the test.
	 */
	private static final List<String> FILES = List.of("common", "harpy", "kitsune", "dragonborn", "dwarf", "elementalist", "elf", "fairy", "giant", "goblin", "golem", "lycanthrope", "mermaid", "nymph",
			"orc", "pixie", "ratkin", "slime", "troll", "undead");

	@Test
	void everyConfigFileIsWrittenWithItsDefaultsAndComments() throws Exception {
		for (String name : FILES) {
			Path file = gameDir.resolve("config/creraces-" + name + ".toml");
			assertTrue(Files.exists(file), file + " was not written");
			// "common" maps to Creraces and every other name is capitalised, so "elf" gives
			// ElfCommonConfiguration.
			String cls = name.equals("common") ? "Creraces" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
			ModConfigSpec spec = (ModConfigSpec) Class.forName("mc.sayda.creraces.configuration." + cls + "CommonConfiguration").getField("SPEC").get(null);
			assertFalse(spec.getValues().isEmpty(), name);
			try (CommentedFileConfig data = CommentedFileConfig.of(file)) {
				data.load();
				for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
					String key = name + ": " + String.join(".", value.getPath());
					Object read = data.get(value.getPath());
					// A number read from the file is widened to double when the default is a
					// Double, so a stored 1 still equals a default of 1.0.
					assertEquals(value.getDefault(), read instanceof Number n && value.getDefault() instanceof Double ? n.doubleValue() : read, key);
					// The comment read from the file carries a leading space, so one is prepended
					// to the spec's comment before comparing.
					assertEquals(" " + value.getComment(), data.getComment(value.getPath()), key);
					if (value.getPath().get(value.getPath().size() - 1).endsWith("Allow"))
						assertEquals(true, value.getDefault(), key + " must default to true");
				}
			}
		}
	}

	@Test
	void anEditedValueTakesEffectOnTheNextStart() throws Exception {
		// Race 4 is set and applied over a tick so the player is already a harpy before the file
		// is edited.
		act(setVar("IsRace", 4), setVar("RaceUpdate", true), "tick 1");
		assertEquals("Harpy", serverVars().RaceString);
		Path harpy = gameDir.resolve("config/creraces-harpy.toml");
		Files.writeString(harpy, Files.readString(harpy).replace("HarpyAllow = true", "HarpyAllow = false"));
		// The edit is made on disk while running, so this restart is what makes the new value
		// load.
		restart();
		act("tick 2");
		assertEquals(0, serverVars().IsRace);
		assertFalse(serverVars().HasChoosenRace);
		assertFalse(clientVars().HasChoosenRace);
		assertEquals("RaceHumanGUIScreen", Minecraft.getInstance().screen.getClass().getSimpleName(), "sent back to race choice");
		assertTrue(Files.readString(harpy).contains("HarpyAllow = false"), "the edit is kept");
	}
}
