package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ShowCloseProcedure {
	// The trait wheel is shown while ShowClose is set (the traits button toggles it).
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(CreracesModVariables.PLAYER_VARIABLES)).ShowClose;
	}
}
