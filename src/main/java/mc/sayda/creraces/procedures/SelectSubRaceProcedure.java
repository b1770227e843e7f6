/*
 * Stores the fairy sub-race number, marks the sub-race as chosen, sets RaceUpdate and then opens
 * the fairy mirror. Unlike race selection, it does not check for an earlier choice, so a second
 * call overwrites IsRace.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class SelectSubRaceProcedure {
	// Chooses the fairy's sub-race (5.1 light to 5.6 winter) and opens the fairy mirror.
	public static void execute(double x, double y, double z, Entity entity, double race) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			// The number is stored as given, for example 5.3 for spring, with no range check.
			_vars.IsRace = race;
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenSubRace = true;
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			// RaceUpdate is set before the mirror opens, so the tick update applies the new
			// sub-race while the mirror is shown.
			_vars.RaceUpdate = true;
			_vars.syncPlayerVariables(entity);
		}
		OpenRaceGUIProcedure.execute(x, y, z, entity, "FairyMirrorGUI");
	}
}
