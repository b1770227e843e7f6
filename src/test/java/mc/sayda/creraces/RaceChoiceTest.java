/*
 * Walks the race choice pages with the arrow buttons and checks which screen is open after each
 * click. It then selects a race and checks the variables on both sides. page() gives the open
 * screen's class name without the GUIScreen suffix, or null when no screen is open. walk clicks
 * one arrow once for each expected page.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class RaceChoiceTest extends StandInTest {
	private static final String LEFT = "click imagebutton_big_arrow_left", RIGHT = "click imagebutton_big_arrow_right", TRAITS = "click imagebutton_traits_button", SELECT = "click imagebutton_info_button";

	private String page() {
		// For example, RaceNaiadGUIScreen gives RaceNaiad.
		return Minecraft.getInstance().screen == null ? null : Minecraft.getInstance().screen.getClass().getSimpleName().replace("GUIScreen", "");
	}

	private void walk(String arrow, String... pages) throws Exception {
		for (String page : pages) {
			act(arrow);
			assertEquals(page, page());
		}
	}

	@Test
	void aNewPlayerChoosesTheNaiad() throws Exception {
		assertTrue(startOutput.contains("opened RaceHumanGUIScreen"), startOutput);
		assertTrue(act("screen").contains("imagebutton_info_button:"), "the human can be selected");
		// This is the right-arrow order from the human page, and the left arrow steps back through
		// the same order.
		walk(RIGHT, "RaceUndead", "RaceDwarf", "RaceEarthDragonborn", "RaceAirDragonborn", "RaceHarpy", "RaceFairy", "RaceMermaid", "RaceNymph");
		walk(LEFT, "RaceMermaid", "RaceFairy");
		walk(RIGHT, "RaceMermaid", "RaceNymph");
		// On the nymph page the second selection icon opens the naiad page.
		act("click imagebutton_selection_icon2");
		assertEquals("RaceNaiad", page());

		// The traits button toggles ShowClose on both sides and shows or hides the wheel
		// background with it, so two clicks return to the start.
		act(TRAITS);
		assertTrue(serverVars().ShowClose && clientVars().ShowClose);
		assertTrue(act("screen").contains("wheel_bg.png"));
		act(TRAITS);
		assertFalse(serverVars().ShowClose || clientVars().ShowClose);
		assertFalse(act("screen").contains("wheel_bg.png"));

		act(SELECT);
		assertNull(page(), "select closes the page");
		// The naiad is 9.2, and RaceString is filled on server and client only after a tick.
		assertEquals(9.2, serverVars().IsRace);
		assertTrue(serverVars().HasChoosenRace);
		act("tick 1");
		assertEquals("Naiad", serverVars().RaceString);
		assertEquals("Naiad", clientVars().RaceString);
		assertEquals(9.2, clientVars().IsRace);
		assertNull(page(), "no page opens again for a player with a race");
	}

	@Test
	void selectIsNeitherDrawnNorActsForAPlayerWithARace() throws Exception {
		// With a race applied through RaceUpdate, the human page still opens, but without the
		// select button, and clicking that button changes nothing.
		act(setVar("IsRace", 2), setVar("RaceUpdate", true), "tick 1");
		assertEquals("Dwarf", clientVars().RaceString);
		assertEquals("RaceHuman", page());
		assertFalse(act("screen").contains("imagebutton_info_button:"));
		act(SELECT);
		assertEquals(2, serverVars().IsRace);
		assertFalse(serverVars().HumanCheck || serverVars().RaceUpdate);
		assertEquals("RaceHuman", page());
	}

	@Test
	void thePagesWrapAtBothEndsAndTheVeloxIconChoosesVelox() throws Exception {
		// Left from the human page wraps to the goblin, and right from there comes back to the
		// human.
		walk(LEFT, "RaceGoblin");
		walk(RIGHT, "RaceHuman");
		walk(LEFT, "RaceGoblin", "RaceSlime", "Race3", "RaceKitsune", "RaceOrc", "RaceTroll", "RacePixie", "RaceRatkin", "RaceElf", "RaceElves");
		// On the RaceElves page the eighth icon picks Velox, IsRace 12.2, and closes the screen.
		act("click imagebutton_selection_icon8", "tick 1");
		assertNull(page());
		assertEquals(12.2, serverVars().IsRace);
		assertEquals("Velox", serverVars().RaceString);
	}
}
