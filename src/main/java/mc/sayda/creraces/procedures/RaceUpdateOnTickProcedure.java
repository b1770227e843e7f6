/*
 * On every player tick, runs RaceUpdateProcedure on the server for a player whose RaceUpdate flag
 * is set. Login, respawn and race selection all set that flag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RaceUpdateOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The Post event fires after the player's own tick and passes the player's current level
		// and position.
		execute(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The race is applied on the server only, once per RaceUpdate flag.
		if (!world.isClientSide() && entity.getData(CreracesModVariables.PLAYER_VARIABLES).RaceUpdate) {
			// The flag is not cleared here, so this call repeats on each tick for as long as
			// RaceUpdate stays true.
			RaceUpdateProcedure.execute(world, x, y, z, entity);
		}
	}
}
