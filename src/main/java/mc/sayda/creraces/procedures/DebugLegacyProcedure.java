/*
 * Clears HasChoosenRace and syncs, so the race selection checks that require no chosen race pass
 * again for this entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class DebugLegacyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = false;
			_vars.syncPlayerVariables(entity);
		}
	}
}
