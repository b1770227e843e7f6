// Stand-in for Minecraft's GoalSelector: a mob's goals by priority, started and stopped each tick by their checks.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
		availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
	}

	public List<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}

	/**
	 * Starts every goal whose check passes, regardless of priority or controls. Minecraft lets a
	 * goal run only when no higher-priority running goal holds the same control.
	 */
	public void tick() {
		for (WrappedGoal goal : availableGoals) {
			if (goal.isRunning() && !goal.getGoal().canContinueToUse())
				goal.stop();
			else if (!goal.isRunning() && goal.getGoal().canUse())
				goal.start();
			if (goal.isRunning())
				goal.getGoal().tick();
		}
	}

	public static class WrappedGoal {
		private final int priority;
		private final Goal goal;
		private boolean running;

		WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		public int getPriority() {
			return priority;
		}

		public Goal getGoal() {
			return goal;
		}

		public boolean isRunning() {
			return running;
		}

		void start() {
			running = true;
			goal.start();
		}

		void stop() {
			running = false;
			goal.stop();
		}
	}
}
