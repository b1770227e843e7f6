/*
 * On login, sets the player's RaceUpdate flag and syncs the player variables, so the race is
 * applied again after joining.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class RaceUpdateOnLoginProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			// RaceUpdateOnTickProcedure checks this flag each server tick and runs
			// RaceUpdateProcedure while it is true.
			_vars.RaceUpdate = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
