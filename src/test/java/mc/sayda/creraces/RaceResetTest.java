/*
 * Runs /racereset on a player with a race and checks the results. The race variables, cooldown
 * maxima, health and height return to their base values, and the scale reset is printed. After a
 * tick the choice page opens again. Other tests cover a target that matches no one, a player
 * without operator rights and the server console as sender.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class RaceResetTest extends StandInTest {
	@Test
	void theResetCommandClearsTheRace() throws Exception {
		// Karma and PassiveStacks are set beside the race so that the reset can be seen clearing
		// them to 0.
		act(setVar("IsRace", 4), setVar("RaceUpdate", true), setVar("Karma", 7), setVar("PassiveStacks", 3), "tick 1");
		assertEquals("Harpy", serverVars().RaceString);
		String out = act("/racereset Dev");
		assertTrue(out.contains("Dev got their race reset"), out);
		// The reset shows up as a printed scale reset on the player's UUID.
		assertTrue(out.contains("scale reset " + player().getStringUUID()), out);
		assertEquals(0, serverVars().IsRace);
		assertFalse(serverVars().HasChoosenRace);
		assertEquals("None", serverVars().RaceString);
		assertEquals("None", clientVars().RaceString);
		assertEquals(0, serverVars().Karma);
		assertEquals(0, serverVars().PassiveStacks);
		// All three cooldown maxima go back to 100 and max health to 20.
		assertEquals(100, player().getAttribute(CreracesModAttributes.MAX_PASSIVE_CD).getValue());
		assertEquals(100, player().getAttribute(CreracesModAttributes.MAX_A1_CD).getValue());
		assertEquals(100, player().getAttribute(CreracesModAttributes.MAX_A2_CD).getValue());
		assertEquals(20, player().getMaxHealth());
		assertEquals(1, player().getAttribute(CreracesModAttributes.HEIGHT).getValue());
		// The choice page opens one tick after the reset, not at once.
		act("tick 1");
		assertEquals("RaceHumanGUIScreen", Minecraft.getInstance().screen.getClass().getSimpleName(), "back to race choice");
	}

	@Test
	void aTargetThatMatchesNoOneIsAnsweredWithAnErrorAndTheServerKeepsRunning() throws Exception {
		act(setVar("IsRace", 2), setVar("RaceUpdate", true), "tick 1");
		String out = act("/racereset nobody");
		// Either the game's selector message or any chat line containing "error" is accepted.
		assertTrue(out.lines().anyMatch(l -> l.startsWith("[chat]") && (l.contains("No entity was found") || l.contains("error"))), out);
		assertFalse(out.contains("got their race reset"), out);
		assertEquals(2, serverVars().IsRace);
		out = act("/racereset Dev");
		assertTrue(out.contains("Dev got their race reset"), out);
		assertEquals(0, serverVars().IsRace);
	}

	@Test
	void anOrcLosesItsAttackDamageAndOnlyOperatorsMayReset() throws Exception {
		act(setVar("IsRace", 16), setVar("RaceUpdate", true), "tick 1");
		// The orc, 16, has attack damage 3 and defense 1.25, and the reset sets both to 1.
		assertEquals(3, player().getAttribute(Attributes.ATTACK_DAMAGE).getValue());
		assertEquals(1.25, player().getAttribute(CreracesModAttributes.DEFENSE).getValue());
		act("/deop Dev", "/racereset Dev");
		assertEquals(16, serverVars().IsRace, "permission level 2 is needed");
		// The console line gives Dev the operator rights back.
		act("console op Dev", "/racereset Dev");
		assertEquals(0, serverVars().IsRace);
		assertEquals(1, player().getAttribute(Attributes.ATTACK_DAMAGE).getValue());
		assertEquals(1, player().getAttribute(CreracesModAttributes.DEFENSE).getValue());

		// The server console has no entity of its own.
		act(setVar("IsRace", 16), setVar("RaceUpdate", true), "tick 1", "console racereset Dev");
		// Run from the console, the reset still finds Dev by name and clears both the race and the
		// orc damage.
		assertEquals("None", serverVars().RaceString);
		assertEquals(1, player().getAttribute(Attributes.ATTACK_DAMAGE).getValue());
	}
}
