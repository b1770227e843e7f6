/*
 * Tests the fairy tree dimension. Choosing the fairy race sends the player into the tree, and its
 * orbs open the sub-race selector. Entering the tree as other races starts either a kitsune arena
 * countdown or a dryad pocket. Player variables are set with the /data prefix in VARS and blocks
 * are read back through blockAt. A config change needs the host started again before it applies.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

class FairyTreeTest extends StandInTest {
	/**
	 * This is the prefix of a /data command on the player's attached variables. A field name, "set
	 * value" and the value are appended, the same shape that setVar builds.
	 */
	private static final String VARS = "/data modify entity @s neoforge:attachments.creraces:player_variables.";

	/**
	 * Reads the block at an absolute position in the dimension the player is in now, so the orb
	 * checks only hold after the move into the tree.
	 */
	private Block blockAt(int x, int y, int z) {
		return player().level().getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	@Test
	void choosingFairyLeadsIntoTheTreeWhereTheDayOrbMakesALightFairy() throws Exception {
		// Six right-arrow clicks from the human page reach the fairy page, following the order
		// walked in RaceChoiceTest, and the info button selects it. The tick lets the move into
		// the tree happen.
		String out = act("click imagebutton_big_arrow_right", "click imagebutton_big_arrow_right", "click imagebutton_big_arrow_right", "click imagebutton_big_arrow_right", "click imagebutton_big_arrow_right",
				"click imagebutton_big_arrow_right", "click imagebutton_info_button", "tick 1");
		assertTrue(out.contains("opened RaceFairyGUIScreen"), out);
		assertEquals("creraces:the_fairy_tree", player().level().dimension().location().toString());
		// The arrival point and the adventure game mode are fixed values that do not depend on
		// where the player stood in the overworld.
		assertEquals(22, player().getX());
		assertEquals(179, player().getY());
		assertEquals(16, player().getZ());
		assertEquals(GameType.ADVENTURE, player().gameMode.getGameModeForPlayer());
		assertTrue(out.contains("[chat] Search for Fairy Orbs to choose your talent!"), out);
		// There is one orb per talent at a fixed position. The day orb at 29 212 31 is the one
		// used below.
		assertSame(CreracesModBlocks.SPRING_FAIRY_ORB.get(), blockAt(41, 194, 7));
		assertSame(CreracesModBlocks.SUMMER_FAIRY_ORB.get(), blockAt(8, 193, 9));
		assertSame(CreracesModBlocks.AUTUMN_FAIRY_ORB.get(), blockAt(30, 196, 29));
		assertSame(CreracesModBlocks.WINTER_FAIRY_ORB.get(), blockAt(10, 202, 41));
		assertSame(CreracesModBlocks.NIGHT_FAIRY_ORB.get(), blockAt(10, 149, 12));
		assertSame(CreracesModBlocks.DAY_FAIRY_ORB.get(), blockAt(29, 212, 31));

		// For a fairy without a sub-race, using the day orb opens its selector with the select
		// button drawn.
		out = act("use 29 212 31", "screen");
		assertTrue(out.contains("opened DayFairySelectorGUIScreen"), out);
		assertTrue(out.contains("button_select: button"), out);
		out = act("click button_select", "tick 1");
		// The day fairy is stored as IsRace 5.1. The choice reaches the client and sends the
		// player back to the overworld in survival mode.
		assertEquals(5.1, serverVars().IsRace);
		assertEquals(5.1, clientVars().IsRace);
		assertTrue(serverVars().HasChoosenSubRace);
		assertEquals("Day Fairy", serverVars().RaceString);
		assertFalse(serverVars().RaceUpdate);
		assertEquals(Level.OVERWORLD, player().level().dimension());
		assertEquals(GameType.SURVIVAL, player().gameMode.getGameModeForPlayer());
	}

	@Test
	void selectIsHiddenFromANonFairyAndFromADisallowedSubRace() throws Exception {
		// Places a day orb in the overworld next to a player who has no race, IsRace 0.
		act("tick 1", "/setblock 0 64 3 creraces:day_fairy_orb");
		String out = act("use 0 64 3", "screen", "click button_select", "tick 1");
		assertTrue(out.contains("opened DayFairySelectorGUIScreen"), out);
		assertFalse(out.contains("button_select: button"), out);
		// The host reports a click on a hidden button instead of acting on it, so IsRace and
		// HasChoosenSubRace stay unchanged.
		assertTrue(out.contains("button_select is not shown"), out);
		assertEquals(0, serverVars().IsRace);
		assertFalse(serverVars().HasChoosenSubRace);

		// A fairy who already has her sub-race sees no select either.
		act(VARS + "IsRace set value 5", VARS + "HasChoosenSubRace set value 1");
		out = act("use 0 64 3", "screen");
		assertFalse(out.contains("button_select: button"), out);

		// With the light fairy disallowed in the Fairy config, a fairy without a sub-race sees none.
		act(VARS + "HasChoosenSubRace set value 0");
		Path config = gameDir.resolve("config/creraces-fairy.toml");
		String toml = Files.readString(config);
		assertTrue(toml.contains("LightFairyAllow = true"), toml);
		Files.writeString(config, toml.replace("LightFairyAllow = true", "LightFairyAllow = false"));
		// Repeats the steps of restart(), so the changed TOML is read again while the world in
		// gameDir is kept.
		run(() -> {
			launcher.stop();
			launcher = new StandInLauncher(gameDir);
			launcher.start();
		});
		out = act("tick 1", "use 29 212 31", "screen");
		assertEquals("creraces:the_fairy_tree", player().level().dimension().location().toString());
		assertTrue(out.contains("opened DayFairySelectorGUIScreen"), out);
		assertFalse(out.contains("button_select: button"), out);
	}

	@Test
	void aKitsuneAtProgression100IsWarpedIntoTheArenaAndCountedDown() throws Exception {
		// Race 17 combined with progressionState 100 is the case that the entry handling turns
		// into the arena start.
		act("tick 1", VARS + "IsRace set value 17", VARS + "progressionState set value 100");
		// On arrival the player is moved to x -4921.5, protected, rooted, without gravity and with
		// zero movement speed while the terrain loads.
		String out = act("travel creraces:the_fairy_tree");
		assertTrue(out.contains("Loading terrain! Please stand completely still!"), out);
		assertEquals(-4921.5, player().getX());
		assertTrue(player().hasEffect(CreracesModMobEffects.WARP_PROTECTION));
		assertTrue(player().hasEffect(CreracesModMobEffects.ROOTED));
		assertTrue(player().isNoGravity());
		assertEquals(0, player().getAttributeValue(Attributes.MOVEMENT_SPEED));

		// The level message comes within 119 ticks, and Ready? only appears on the 120th, when the
		// player is placed at -4932.5, 109, 57.5.
		out = act("tick 119");
		assertTrue(out.contains("Loading level! Please stand completely still!"), out);
		assertFalse(out.contains("Ready?"), out);
		out = act("tick 1");
		assertTrue(out.contains("Ready?"), out);
		assertEquals(-4932.5, player().getX());
		assertEquals(109, player().getY());
		assertEquals(57.5, player().getZ());
		// KitsuneA2 ran: the second ability is toggled on and its cooldown starts.
		assertEquals(1, serverVars().RaceAbilityToggle);
		assertTrue(serverVars().UltimateCooldown2 > 0);
		// The countdown steps are 20 ticks apart: Set. at 140 ticks and Go! at 160. At Go! the
		// root is lifted and the challenge timer starts, while no-gravity stays on.
		out = act("tick 20");
		assertTrue(out.contains("Set."), out);
		assertFalse(out.contains("Go!"), out);
		assertTrue(player().hasEffect(CreracesModMobEffects.ROOTED));
		out = act("tick 20");
		assertTrue(out.contains("Go!"), out);
		assertTrue(player().hasEffect(CreracesModMobEffects.CHALLENGE_TIMER));
		assertFalse(player().hasEffect(CreracesModMobEffects.ROOTED));
		assertTrue(player().getAttributeValue(Attributes.MOVEMENT_SPEED) > 0);
		assertTrue(player().isNoGravity());

		// After 1040 more ticks, 1200 after arrival, the warp protection has ended and gravity is
		// back.
		act("tick 1040");
		assertFalse(player().hasEffect(CreracesModMobEffects.WARP_PROTECTION));
		assertFalse(player().isNoGravity());
	}

	@Test
	void onlyFairiesDryadsAndKitsunesFrom100AreTakenCareOfOnEntry() throws Exception {
		act("tick 1");
		// A player with no race stays at the default arrival x 0.5 in survival, sees no orb at 29
		// 212 31 and gets no pocket.
		String out = act("travel creraces:the_fairy_tree", "tick 40");
		assertEquals(0.5, player().getX());
		assertEquals(GameType.SURVIVAL, player().gameMode.getGameModeForPlayer());
		assertSame(Blocks.AIR, blockAt(29, 212, 31));
		assertFalse(out.contains("Search for Fairy Orbs"), out);
		assertFalse(serverVars().HasPocket);

		// progressionState 99 is one short of 100, so 160 ticks, long enough to reach Go!, bring
		// none of the arena steps.
		act("travel minecraft:overworld", VARS + "IsRace set value 17", VARS + "progressionState set value 99");
		out = act("travel creraces:the_fairy_tree", "tick 160");
		assertFalse(out.contains("Loading terrain"), out);
		assertFalse(out.contains("Ready?"), out);
		assertEquals(0.5, player().getX());
		assertFalse(player().hasEffect(CreracesModMobEffects.WARP_PROTECTION));
		assertFalse(player().hasEffect(CreracesModMobEffects.CHALLENGE_TIMER));
		assertFalse(player().isNoGravity());
	}

	@Test
	void aDryadGetsOnePocketFortyTicksAfterHerFirstEntry() throws Exception {
		// Here IsRace 9.3 is the dryad. The pocket comes on the 40th tick after entry, and the
		// 39th tick is checked first to pin that down.
		act("tick 1", VARS + "IsRace set value 9.3", "travel creraces:the_fairy_tree", "tick 39");
		assertFalse(serverVars().HasPocket);
		// TotalPockets is world-wide map data, so it counts pockets across the whole world rather
		// than per player.
		assertEquals(0, CreracesModVariables.MapVariables.get(player().level()).TotalPockets);
		act("tick 1");
		assertTrue(serverVars().HasPocket);
		assertTrue(clientVars().HasPocket);
		assertEquals(1, CreracesModVariables.MapVariables.get(player().level()).TotalPockets);

		// Leaving, entering again and waiting 40 more ticks adds no second pocket, so the count
		// stays at 1.
		act("travel minecraft:overworld", "travel creraces:the_fairy_tree", "tick 40");
		assertEquals(1, CreracesModVariables.MapVariables.get(player().level()).TotalPockets);
	}
}
