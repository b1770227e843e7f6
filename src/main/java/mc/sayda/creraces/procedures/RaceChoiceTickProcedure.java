package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RaceChoiceTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	// A player who loses the race (a reset, a disallowed race) gets the first race page once, as soon as
	// no menu is open; with ForceSelect on, it opens again whenever no menu is open and no race is chosen.
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenRace) {
			entity.getPersistentData().putBoolean("raceChoiceShown", false);
		} else if (entity instanceof ServerPlayer _player && _player.containerMenu == _player.inventoryMenu
				&& (CreracesCommonConfiguration.FORCESELECT.get() || !entity.getPersistentData().getBoolean("raceChoiceShown"))) {
			entity.getPersistentData().putBoolean("raceChoiceShown", true);
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceHumanGUI");
		}
	}
}
