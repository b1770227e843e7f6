/*
 * Flips the shared raceStyle field between wings and wings_alt, syncing after the write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class FairyWingsSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only wings_alt turns back into wings. Any other value, such as legs, becomes wings_alt,
		// so this overwrites another race's style too.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle.equals("wings_alt")) {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle = "wings";
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle = "wings_alt";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
