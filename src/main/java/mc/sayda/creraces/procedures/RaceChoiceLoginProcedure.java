/*
 * At login, a player who has not chosen a race gets the human race page, and the choice is marked
 * as already shown.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class RaceChoiceLoginProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	// A player with no race gets the first race page at login.
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenRace) {
			// The flag is set before the page opens. The per-tick choice check then does not open
			// the page a second time, unless ForceSelect is on.
			entity.getPersistentData().putBoolean("raceChoiceShown", true);
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceHumanGUI");
		}
	}
}
