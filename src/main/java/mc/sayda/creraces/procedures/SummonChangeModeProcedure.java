/*
 * Keeps a summon's mode as a double under the "mode" key of its persistent data, so the mode is
 * saved with the entity. Each owner interaction advances it by one step. Clicks from anyone other
 * than the owner, or on a summon with no owner, leave the mode untouched and send no message.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

/**
 * Steps the summon's mode when its owner interacts with it: 0 follow, 1 aggressive, 2 passive, then
 * back to follow. The owner is told the new mode.
 */
public class SummonChangeModeProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A non-tamable entity gives null here, and an untamed summon has no owner. Neither can
		// equal the non-null sourceentity, so only the owner passes this check.
		if ((entity instanceof TamableAnimal _tamEnt ? (Entity) _tamEnt.getOwner() : null) == sourceentity) {
			// A missing key reads as 0, so a fresh summon counts as follow mode and the first
			// owner click makes it aggressive.
			if (entity.getPersistentData().getDouble("mode") == 0) {
				entity.getPersistentData().putDouble("mode", 1);
				// The message is sent only when the player's level is server-side. A client-side
				// call still changes the mode but tells no one.
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Aggressive Mode"), false);
			} else if (entity.getPersistentData().getDouble("mode") == 1) {
				entity.getPersistentData().putDouble("mode", 2);
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Passive Mode"), false);
			} else {
				// Any value other than 0 or 1, such as 2 or a stray 5, lands here and resets the
				// mode to follow (0).
				entity.getPersistentData().putDouble("mode", 0);
				if (sourceentity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Follow Mode"), false);
			}
		}
	}
}
