/*
 * Flips the shared raceStyle field between legs and legs_alt, syncing after the write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class HarpyLegsSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only legs_alt turns back into legs. Any other value, such as wings, becomes legs_alt,
		// overwriting another race's style.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle.equals("legs_alt")) {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle = "legs";
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle = "legs_alt";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
