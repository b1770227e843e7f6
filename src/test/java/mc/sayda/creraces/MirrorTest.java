/*
 * Picks a race on the choice pages, selects it, and works the mirror screen that opens for it. The
 * tests check the style labels and the tint commands that the apply buttons print for a typed
 * colour.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MirrorTest extends StandInTest {
	@Test
	void choosingHarpyOpensItsMirrorWhoseLegsAndColoursChangeTheLook() throws Exception {
		// Five right clicks from the human page reach the harpy.
		for (int i = 0; i < 5; i++)
			act("click imagebutton_big_arrow_right");
		String out = act("click imagebutton_info_button", "screen");
		assertTrue(out.contains("opened HarpyMirrorGUIScreen"), out);
		assertTrue(out.contains("text \"Legs: Standard\""), out);
		assertTrue(act("click button_legs", "screen").contains("text \"Legs: Alternative\""));
		// With the colour field still empty, applying prints no tint command.
		assertFalse(act("click button_legs_apply").contains("tint"));
		assertTrue(act("type legs FF0000", "click button_legs_apply").contains("/twilightlib addons tint legs FF0000 @s"));
		assertTrue(act("type legs 00FF00", "click button_legs_apply").contains("/twilightlib addons tint legs 00FF00 @s"));
		assertTrue(act("click button_select").contains("closed HarpyMirrorGUIScreen"));
		assertEquals(4, serverVars().IsRace);
	}

	@Test
	void theKitsuneMirrorSwitchesTailsAndEarsAndTintsWithItsColours() throws Exception {
		// Four left clicks wrap from the human page past goblin, slime and Race3 to the kitsune.
		for (int i = 0; i < 4; i++)
			act("click imagebutton_big_arrow_left");
		String out = act("click imagebutton_info_button", "screen", "click button_tails", "click button_ears", "screen", "click button_1");
		assertTrue(out.contains("opened KitsuneMirrorGUIScreen"), out);
		assertTrue(out.contains("text \"Tails: Standard\""), out);
		assertTrue(out.contains("text \"Tails: Alternative\""), out);
		assertTrue(out.contains("Ears: Alternative"), out);
		assertTrue(out.contains("/twilightlib addons tint"), out);
		assertTrue(act("click button_select").contains("closed KitsuneMirrorGUIScreen"));
	}
}
