/*
 * Kills the mod's amogus mobs one at a time with a tear in the off hand and checks that each kill
 * lowers the tear's damage value by one. The void tear turns into a single void eye on the kill
 * after it reaches 1. The demon tear stops at 0 and stays a demon tear, and a tear in the main
 * hand is not touched.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class TearsTest extends StandInTest {
	/** Summons a mob and has the player kill it. */
	private void killAMob() throws Exception {
		// The id is read from the summon message, such as "(id 12)", and handed to the host's kill
		// line.
		Matcher idMatch = Pattern.compile("\\(id (\\d+)\\)").matcher(act("/summon creraces:amogus"));
		assertTrue(idMatch.find());
		String out = act("kill " + idMatch.group(1));
		assertTrue(out.contains("was slain by Dev"), out);
	}

	@Test
	void eachKillLowersTheVoidTearUntilItTurnsIntoAVoidEye() throws Exception {
		act("tick 1", "/item replace entity @s weapon.offhand with creraces:void_tear_item", "tick 1");
		assertSame(CreracesModItems.VOID_TEAR_ITEM.get(), player().getOffhandItem().getItem());
		// The void tear starts at damage 100. One kill gives 99, 98 more give 1, and the hundredth
		// kill turns it into the eye.
		assertEquals(100, player().getOffhandItem().getDamageValue());
		killAMob();
		act("tick 1");
		assertEquals(99, player().getOffhandItem().getDamageValue());
		for (int i = 0; i < 98; i++)
			killAMob();
		act("tick 1");
		assertEquals(1, player().getOffhandItem().getDamageValue());
		assertSame(CreracesModItems.VOID_TEAR_ITEM.get(), player().getOffhandItem().getItem());
		killAMob();
		act("tick 1");
		ItemStack eye = player().getOffhandItem();
		assertSame(CreracesModItems.VOID_EYE_ITEM.get(), eye.getItem());
		assertEquals(1, eye.getCount());
	}

	@Test
	void aDemonTearIsLoweredButNeverTurnsAndOnlyTheOffHandCounts() throws Exception {
		// The demon tear is given at damage 2. Three kills would take it below 0, but it stops at
		// 0.
		act("tick 1", "/item replace entity @s weapon.offhand with creraces:demon_tear_item[damage=2]", "/item replace entity @s weapon.mainhand with creraces:void_tear_item", "tick 1");
		killAMob();
		assertEquals(1, player().getOffhandItem().getDamageValue());
		// The main-hand void tear keeps its 100 throughout, so only the off hand counts.
		assertEquals(100, player().getMainHandItem().getDamageValue());
		killAMob();
		killAMob();
		act("tick 1");
		assertSame(CreracesModItems.DEMON_TEAR_ITEM.get(), player().getOffhandItem().getItem());
		assertEquals(0, player().getOffhandItem().getDamageValue());
		assertEquals(100, player().getMainHandItem().getDamageValue());
	}
}
