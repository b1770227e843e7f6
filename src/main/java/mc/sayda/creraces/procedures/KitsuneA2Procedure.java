/*
 * Flips RaceAbilityToggle, then sets UltimateCooldown2 from the kitsune config. The player
 * variables are synced after each of the two writes.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KitsuneA2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Toggles the kitsune's second ability on or off.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).RaceAbilityToggle == 0) {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				// Only a value of exactly 0 switches on; any other value, such as 2, is reset to 0
				// by the else branch.
				_vars.RaceAbilityToggle = 1;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
				_vars.RaceAbilityToggle = 0;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			// The cooldown is set on every call, whether the ability was turned on or off, and
			// replaces any cooldown still running.
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.UltimateCooldown2 = (double) KitsuneCommonConfiguration.KITSUNEA2.get();
			_vars.syncPlayerVariables(entity);
		}
	}
}
