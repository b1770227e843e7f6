/*
 * Marks the entity as a Mermaid by writing the race name into its player variables and then
 * setting the chosen-race flag, with a sync call after each write.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MakeMermaidProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "Mermaid";
			_vars.syncPlayerVariables(entity);
		}
		{
			// The variables are fetched again, so the flag gets its own write and sync.
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
