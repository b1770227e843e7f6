/*
 * Drives a crawler summon through commands and clicks to check its mode cycle. FOLLOW, AGGRESSIVE
 * and PASSIVE list the goals that can start in each mode. Each goal appears as its superclass name
 * and priority, within the fixed scene runnableGoals sets up. The first test clicks as owner four
 * times and checks the chat message and goal set each time. It then ticks to see an aggressive
 * crawler target what its owner hurt and a passive one ignore it. The second test shows that
 * clicks on another player's crawler or a wild one change nothing.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.authlib.GameProfile;

import mc.sayda.creraces.entity.CrawlerEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;

import org.junit.jupiter.api.Test;

class CrawlerTest extends StandInTest {
	/**
	 * Expected runnableGoals output per mode. Target goals are listed before movement goals, and
	 * each entry is written as name@priority.
	 */
	private static final String FOLLOW = "OwnerHurtTargetGoal@1 OwnerHurtByTargetGoal@3 FollowOwnerGoal@4 MeleeAttackGoal@5";
	private static final String AGGRESSIVE = "OwnerHurtTargetGoal@1 OwnerHurtTargetGoal@2 OwnerHurtByTargetGoal@3 MeleeAttackGoal@5";
	private static final String PASSIVE = "FollowOwnerGoal@4";

	@Test
	void ownerClicksStepTheModeAndOnlyTheAllowedGoalsRun() throws Exception {
		// The Owner tag set to the test player's UUID makes this crawler tamed and owned by that
		// player.
		CrawlerEntity crawler = (CrawlerEntity) summon("/summon creraces:crawler {Owner:\"" + player().getUUID() + "\"}");
		LivingEntity foe = (LivingEntity) summon("/summon creraces:aery");
		act("tick 1");
		assertEquals(FOLLOW, runnableGoals(crawler, foe));
		// Four clicks go round the whole cycle and wrap once, so the step out of follow is checked
		// again after a reset.
		String[][] steps = {{"Aggressive Mode", AGGRESSIVE}, {"Passive Mode", PASSIVE}, {"Follow Mode", FOLLOW}, {"Aggressive Mode", AGGRESSIVE}};
		for (String[] step : steps) {
			String out = act("interact " + crawler.getId());
			assertTrue(out.contains("[chat] " + step[0]), out);
			assertEquals(step[1], runnableGoals(crawler, foe), step[0]);
		}
		// Ticking runs its base tick and its goals: aggressive, it takes on what its owner hurt.
		int ticks = crawler.tickCount;
		// Marking the foe as hurt by the owner gives the aggressive crawler something to pick up
		// as its target.
		player().setLastHurtMob(foe);
		act("tick 2");
		// Two ticks must add exactly two to tickCount, which shows the crawler's own tick runs
		// along with its goals.
		assertEquals(ticks + 2, crawler.tickCount);
		assertSame(foe, crawler.getTarget());
		// Passive, it leaves what its owner hurts alone.
		crawler.setTarget(null);
		// One click moves from aggressive to passive, and the tick lets the new mode apply before
		// the foe is hurt again.
		act("interact " + crawler.getId(), "tick 1");
		player().setLastHurtMob(foe);
		act("tick 2");
		assertNull(crawler.getTarget());
	}

	@Test
	void clicksOfOthersChangeNoMode() throws Exception {
		// Another player, online, owns this one.
		ServerPlayer alex = new ServerPlayer(launcher.server(), player().serverLevel(), new GameProfile(UUID.randomUUID(), "Alex"));
		player().serverLevel().addFreshEntity(alex);
		CrawlerEntity others = (CrawlerEntity) summon("/summon creraces:crawler {Owner:\"" + alex.getUUID() + "\"}");
		// The owner UUID must resolve to the online player, or the interaction would not reach the
		// owner check.
		assertSame(alex, others.getOwner());
		CrawlerEntity wild = (CrawlerEntity) summon("/summon creraces:crawler");
		for (CrawlerEntity crawler : List.of(others, wild)) {
			String out = act("interact " + crawler.getId());
			assertFalse(out.contains("Mode"), out);
			// A missing mode key reads as 0, so both crawlers stay in follow mode.
			assertEquals(0, crawler.getPersistentData().getDouble("mode"));
		}
		// Clicks neither tame nor untame, so the owned crawler stays tame and the wild one stays
		// wild.
		assertTrue(others.isTame());
		assertFalse(wild.isTame());
	}

	/** The goals whose checks pass with the owner hurt by and hurting the foe, the foe targeted and the owner 11 blocks off. */
	private String runnableGoals(CrawlerEntity crawler, LivingEntity foe) {
		ServerPlayer owner = player();
		owner.setLastHurtMob(foe);
		owner.setLastHurtByMob(foe);
		crawler.setTarget(foe);
		// Eleven blocks is the distance the expected lists are built for. The crawler is moved
		// back to two blocks afterwards.
		crawler.moveTo(owner.getX() + 11, owner.getY(), owner.getZ(), 0, 0);
		List<String> goals = new ArrayList<>();
		for (GoalSelector selector : List.of(crawler.targetSelector, crawler.goalSelector))
			for (var wrapped : selector.getAvailableGoals())
				if (!(wrapped.getGoal() instanceof RandomLookAroundGoal) && wrapped.getGoal().canUse())
					goals.add(wrapped.getGoal().getClass().getSuperclass().getSimpleName() + "@" + wrapped.getPriority());
		// Clearing the target and moving the crawler back to two blocks keeps this probe from
		// leaving state behind for the next click or tick.
		crawler.setTarget(null);
		crawler.moveTo(owner.getX() + 2, owner.getY(), owner.getZ(), 0, 0);
		return String.join(" ", goals);
	}

	private Entity summon(String command) throws Exception {
		String out = act(command);
		// The entity id is taken from the summon command's feedback, so "Summoned new Crawler (id
		// 42)" gives 42.
		Matcher m = Pattern.compile("Summoned new .* \\(id (\\d+)\\)").matcher(out);
		assertTrue(m.find(), out);
		return player().level().getEntity(Integer.parseInt(m.group(1)));
	}
}
