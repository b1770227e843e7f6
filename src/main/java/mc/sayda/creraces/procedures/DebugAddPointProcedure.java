/*
 * Adds the configured skill point value to the entity's SkillPoints and then syncs the player
 * variables.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DebugAddPointProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			// The config value is widened to double before adding, so 3 points plus a value of 2
			// give 5.0.
			_vars.SkillPoints = entity.getData(CreracesModVariables.PLAYER_VARIABLES).SkillPoints + (double) CreracesCommonConfiguration.SKILLPOINTVALUE.get();
			_vars.syncPlayerVariables(entity);
		}
	}
}
