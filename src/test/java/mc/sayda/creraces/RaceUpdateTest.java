/*
 * Sets IsRace and raises RaceUpdate, then after one tick checks what the update applied: the race
 * name, max health, cooldown attributes and the printed scale commands. The harpy test edits its
 * config file and restarts first, so the update reads the new values.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

import org.junit.jupiter.api.Test;

class RaceUpdateTest extends StandInTest {
	private double attribute(Holder<Attribute> attribute) {
		return player().getAttribute(attribute).getValue();
	}

	@Test
	void aHarpyGetsTheValuesOfItsConfigFile() throws Exception {
		Path harpy = gameDir.resolve("config/creraces-harpy.toml");
		// The changed values are passive 250, A1 123, health -6, height -0.25 and width -0.5,
		// while A2 is left as it is.
		Files.writeString(harpy, Files.readString(harpy).replace("HarpyPassive = 500.0", "HarpyPassive = 250.0").replace("HarpyA1 = 480.0", "HarpyA1 = 123.0").replace("HarpyHP = -4.0", "HarpyHP = -6.0")
				.replace("HarpyHeight = -0.08", "HarpyHeight = -0.25").replace("HarpyWidth = -0.08", "HarpyWidth = -0.5"));
		restart();
		String out = act(setVar("IsRace", 4), setVar("RaceUpdate", true), "tick 1");
		assertEquals("Harpy", serverVars().RaceString);
		assertEquals("Harpy", clientVars().RaceString);
		assertTrue(serverVars().HasChoosenRace);
		assertFalse(serverVars().RaceUpdate);
		// Base health 20 with -6 gives 14. Height 1 - 0.25 gives 0.75 and width 1 - 0.5 gives 0.5
		// in the scale commands.
		assertEquals(14, player().getMaxHealth());
		assertEquals(250, attribute(CreracesModAttributes.MAX_PASSIVE_CD));
		assertEquals(123, attribute(CreracesModAttributes.MAX_A1_CD));
		assertEquals(500, attribute(CreracesModAttributes.MAX_A2_CD));
		String uuid = player().getStringUUID();
		assertTrue(out.contains("scale set pehkui:height 0.75 " + uuid), out);
		assertTrue(out.contains("scale set pehkui:width 0.5 " + uuid), out);
	}

	@Test
	void theHumanNeedsHumanCheckTheSlimeStartsAtSizeOneAndRespawnAppliesTheRaceAgain() throws Exception {
		// IsRace 0 alone gives no race, and adding HumanCheck makes IsRace 0 the human.
		act(setVar("RaceUpdate", true), "tick 1");
		assertFalse(serverVars().RaceUpdate);
		assertEquals("None", serverVars().RaceString, "IsRace 0 without HumanCheck is no race");
		assertFalse(serverVars().HasChoosenRace);
		act(setVar("HumanCheck", true), setVar("RaceUpdate", true), "tick 1");
		assertEquals("Human", serverVars().RaceString);
		assertTrue(serverVars().HasChoosenRace);

		// The slime's Size is set back to 1 whatever it was before, and its max health is 10.
		act(setVar("IsRace", 19), setVar("Size", 5), setVar("RaceUpdate", true), "tick 1");
		assertEquals("Slime", serverVars().RaceString);
		assertEquals(1, serverVars().Size);
		assertEquals(10, player().getMaxHealth());

		// After a respawn the new body has 20 health until a tick passes and the race is applied
		// again, which clears RaceUpdate.
		act("respawn");
		assertEquals(20, player().getMaxHealth(), "a new body");
		act("tick 1");
		assertEquals(10, player().getMaxHealth());
		assertFalse(serverVars().RaceUpdate);
	}
}
