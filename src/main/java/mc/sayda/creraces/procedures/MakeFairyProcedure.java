/*
 * Marks the entity as a Fairy by storing the race name and the chosen-race flag, syncing after
 * each. For a server-side player it then moves the player into the creraces:the_fairy_tree
 * dimension, keeping the same coordinates and facing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MakeFairyProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "Fairy";
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
		// A fairy without a sub-race is taken into the fairy tree, where the orbs offer the sub-races.
		if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
			// The key is rebuilt on every call from the fixed id, and the same key serves both the
			// comparison and the lookup.
			ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("creraces:the_fairy_tree"));
			// A player already inside the tree is not teleported again, so calling this from
			// within the tree only updates the race fields.
			if (_player.level().dimension() == destinationType)
				return;
			// If that dimension is not loaded on this server, getLevel gives null and the teleport
			// is skipped; the race fields stay set either way.
			ServerLevel nextLevel = _player.server.getLevel(destinationType);
			if (nextLevel != null)
				_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
		}
	}
}
