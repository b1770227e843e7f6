/*
 * Flips raceStyle3 between ears and ears_alt, syncing after the write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class KitsuneEarsSwitchProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only ears_alt turns back into ears; any other value in raceStyle3 becomes ears_alt.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle3.equals("ears_alt")) {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle3 = "ears";
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.raceStyle3 = "ears_alt";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
