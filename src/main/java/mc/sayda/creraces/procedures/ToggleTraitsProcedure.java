package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class ToggleTraitsProcedure {
	// The traits button shows or hides the trait wheel (ShowCloseProcedure). Toggled on the server only:
	// the sync carries it to the client, so the two sides' copies cannot disagree.
	public static void execute(Entity entity) {
		if (entity == null || entity.level().isClientSide())
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.ShowClose = !(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).ShowClose;
			_vars.syncPlayerVariables(entity);
		}
	}
}
