/*
 * Marks the entity as an Elf: the race name is stored in its player variables, then the
 * chosen-race flag is set, and each write is followed by a sync call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MakeElfProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "Elf";
			_vars.syncPlayerVariables(entity);
		}
		{
			// This second block writes and syncs the flag separately from the name.
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
