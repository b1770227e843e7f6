/*
 * Flips the entity's secondary race style between "tails" and "tails_alt" in its player variables
 * and syncs the result; a null entity is ignored.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class KitsuneTailsSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only an exact "tails_alt" switches back to "tails"; any other value, "tails" included,
		// becomes "tails_alt".
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle2.equals("tails_alt")) {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle2 = "tails";
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle2 = "tails_alt";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
