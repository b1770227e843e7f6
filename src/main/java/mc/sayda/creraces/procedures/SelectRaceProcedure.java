package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SelectRaceProcedure {
	// Chooses race (a RaceUpdateProcedure number; 0 is the human) for a player who has none yet.
	// RaceUpdate makes the race update tick apply it. Harpy and Kitsune go on to their mirror.
	public static void execute(double x, double y, double z, Entity entity, double race) {
		if (entity == null || (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenRace)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.IsRace = race;
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HumanCheck = race == 0;
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceUpdate = true;
			_vars.syncPlayerVariables(entity);
		}
		if (race == 4) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "HarpyMirrorGUI");
		} else if (race == 17) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "KitsuneMirrorGUI");
		} else if (entity instanceof Player _player) {
			_player.closeContainer();
		}
	}
}
