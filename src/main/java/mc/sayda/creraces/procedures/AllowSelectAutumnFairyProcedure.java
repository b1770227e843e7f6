package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AllowSelectAutumnFairyProcedure {
	// A fairy (5) that has no sub-race yet, while this sub-race is allowed.
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).IsRace == 5 && !(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenSubRace && FairyCommonConfiguration.AUTUMNFAIRYALLOW.get();
	}
}
