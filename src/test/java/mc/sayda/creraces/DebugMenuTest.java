package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DebugMenuTest extends StandInTest {
	@Test
	void racedebugOpensTheMenuWhoseButtonsChangeTheValuesOnBothSides() throws Exception {
		// Two rank-up clicks take a fresh player's RaceRanking from 0 to 2. The screen prints it
		// as the double 2.0, while the assertions compare the numeric field.
		String out = act("/racedebug", "click button_rankup", "click button_rankup", "screen");
		assertTrue(out.contains("opened DebugMenuScreen"), out);
		assertTrue(out.contains("text \"RaceRanking: 2.0\""), out);
		assertEquals(2, serverVars().RaceRanking);
		assertEquals(2, clientVars().RaceRanking);
		act("click button_points", "click button_points");
		assertEquals(2, serverVars().SkillPoints);
		// Reset is clicked before the progression button, so SkillPoints drops from 2 to 0 and
		// progressionState ends at 1.
		act("click button_ptreset", "click button_progstate");
		assertEquals(0, serverVars().SkillPoints);
		assertEquals(1, serverVars().progressionState);
		assertTrue(act("click button_back").contains("closed DebugMenuScreen"));
	}

	@Test
	void legacyLetsThePlayerChooseAgainWithoutResetting() throws Exception {
		act(setVar("IsRace", 4), setVar("HasChoosenRace", true), setVar("RaceRanking", 3), "/racedebug", "click button_legacy");
		assertFalse(serverVars().HasChoosenRace);
		assertEquals(4, serverVars().IsRace);
		assertEquals(3, serverVars().RaceRanking);
	}

	@Test
	void theOptionsAreHiddenFromAPlayerWithoutOperatorRights() throws Exception {
		// Dev can use the buttons in the first test, so the rights are taken away first. The
		// rank-up click made after that must leave RaceRanking at 0.
		String out = act("/deop Dev", "/racedebug", "screen", "click button_rankup");
		assertTrue(out.contains("opened DebugMenuScreen"), out);
		assertFalse(out.contains("button_rankup: button"), out);
		assertTrue(out.contains("button_back: button"), out);
		assertEquals(0, serverVars().RaceRanking);
	}

	@Test
	void withRaceDebugOffTheCommandIsNotThere() throws Exception {
		Path config = gameDir.resolve("config/creraces-common.toml");
		// This is a plain text replace on the TOML. If the line is not written exactly like this,
		// nothing changes and the test fails at the command check.
		Files.writeString(config, Files.readString(config).replace("RaceDebug = true", "RaceDebug = false"));
		restart();
		assertTrue(act("/racedebug").contains("Unknown or incomplete command"));
	}
}
