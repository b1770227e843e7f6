/*
 * Acts only on a server player currently in the creraces:the_fairy_tree dimension; players
 * elsewhere and other entities are left alone.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class FairyLeaveTreeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A fairy who chose a sub-race in the fairy tree goes back to the overworld spawn, out of adventure mode.
		if (entity instanceof ServerPlayer _player && _player.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("creraces:the_fairy_tree"))) {
			ServerLevel nextLevel = _player.server.getLevel(Level.OVERWORLD);
			// If the overworld level is missing, the teleport is skipped but the game mode is
			// still set to survival.
			if (nextLevel != null) {
				BlockPos _spawn = nextLevel.getSharedSpawnPos();
				// Adding 0.5 to x and z centres the player on the spawn block, so spawn 10,64,-3
				// gives 10.5,64,-2.5. The current yaw and pitch are kept.
				_player.teleportTo(nextLevel, _spawn.getX() + 0.5, _spawn.getY(), _spawn.getZ() + 0.5, _player.getYRot(), _player.getXRot());
			}
			_player.setGameMode(GameType.SURVIVAL);
		}
	}
}
