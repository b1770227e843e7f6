/*
 * Uses a kitsune tribute block placed at 0 64 3 with an item in the main hand and checks the chat
 * verdict, the block's STAGE, PassiveStacks and progressionState. A correct offering raises
 * PassiveStacks by one, sets progressionState to 0, takes one item, prints a tails equip command
 * and leaves STAGE at 0. A wrong offering prints Incorrect!, sets STAGE to 1 and changes nothing
 * else.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.block.KitsuneTributeBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class TributeTest extends StandInTest {
	/**
	 * This is the /data prefix for the player's attached variables, and a field, "set value" and
	 * the value are appended.
	 */
	private static final String VARS = "/data modify entity @s neoforge:attachments.creraces:player_variables.";

	private int stage() {
		// Reads STAGE at 0 64 3, where both tests place the block.
		return player().level().getBlockState(new BlockPos(0, 64, 3)).getValue(KitsuneTributeBlock.STAGE);
	}

	@Test
	void aWrongOfferingFailsAndTheRiddlesAnswerMovesTheKitsuneOn() throws Exception {
		act("tick 1", "/setblock 0 64 3 creraces:kitsune_tribute", VARS + "PassiveStacks set value 1", VARS + "progressionState set value 3");
		// progressionState 3 asks a riddle that bread does not answer, so both loaves stay in
		// hand.
		String out = act("/give @s minecraft:bread 2", "use 0 64 3");
		assertTrue(out.contains("[chat] Incorrect!"), out);
		assertEquals(1, stage());
		assertEquals(2, player().getMainHandItem().getCount());
		assertEquals(1, serverVars().PassiveStacks);
		assertEquals(3, serverVars().progressionState);

		act("/item replace entity @s weapon.mainhand with minecraft:water_bucket");
		// A water bucket answers riddle 3. PassiveStacks goes from 1 to 2 on both sides, the
		// bucket is used up, and tails_2 is equipped.
		out = act("use 0 64 3");
		assertTrue(out.contains("[chat] Correct!"), out);
		assertTrue(out.contains("twilightlib addons equip tails_2 @s true"), out);
		assertEquals(2, serverVars().PassiveStacks);
		assertEquals(2, clientVars().PassiveStacks);
		assertEquals(0, serverVars().progressionState);
		assertTrue(player().getMainHandItem().isEmpty());
		assertEquals(0, stage());

		// progressionState 0 asks no riddle: an empty hand, and the same answer, are now wrong.
		out = act("use 0 64 3");
		assertTrue(out.contains("[chat] Incorrect!"), out);
		assertEquals(1, stage());
		act("/give @s minecraft:water_bucket");
		out = act("use 0 64 3");
		assertTrue(out.contains("[chat] Incorrect!"), out);
		assertEquals(2, serverVars().PassiveStacks);
		assertFalse(player().getMainHandItem().isEmpty());

		// The riddles' items from the game's tags and from the mod's tag files.
		act(VARS + "progressionState set value 7", "/item replace entity @s weapon.mainhand with minecraft:red_bed", "use 0 64 3");
		act(VARS + "progressionState set value 9", "/item replace entity @s weapon.mainhand with minecraft:netherrack", "use 0 64 3");
		assertEquals(4, serverVars().PassiveStacks);
	}

	@Test
	void aGameTagAnswersARiddleAndTheAlternativeTailsAreEquipped() throws Exception {
		// raceStyle2 set to tails_alt makes the equip name tails_alt_2 instead of tails_2.
		act("tick 1", "/setblock 0 64 3 creraces:kitsune_tribute", VARS + "PassiveStacks set value 1", VARS + "progressionState set value 5", VARS + "raceStyle2 set value \"tails_alt\"");
		// Riddle 5 takes one of the three books, and two stay in hand.
		String out = act("/give @s minecraft:book 3", "use 0 64 3");
		assertTrue(out.contains("[chat] Correct!"), out);
		assertTrue(out.contains("twilightlib addons equip tails_alt_2 @s true"), out);
		assertEquals(2, serverVars().PassiveStacks);
		assertEquals(2, player().getMainHandItem().getCount());
		assertEquals(Items.BOOK, player().getMainHandItem().getItem());

		// After the third tribute (PassiveStacks 4) no riddle is left.
		act(VARS + "PassiveStacks set value 4", VARS + "progressionState set value 5");
		out = act("use 0 64 3");
		assertTrue(out.contains("[chat] Incorrect!"), out);
		assertEquals(1, stage());
	}
}
