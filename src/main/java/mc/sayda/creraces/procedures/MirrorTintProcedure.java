/*
 * Sends a command that tints one of the player's addons with a colour. The command runs as that
 * player, so @s selects them, and it runs with permission level 4 whatever the player's own level
 * is.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class MirrorTintProcedure {
	/**
	 * Tints one addon of the player with a hex colour; an empty colour tints nothing.
	 */
	public static void execute(Entity entity, String addon, String color) {
		// color must not be null, because isEmpty is called on it. The mirror reader passes ""
		// when its box holds no string, and an empty colour leaves the addon untouched.
		if (entity == null || color.isEmpty())
			return;
		{
			Entity _ent = entity;
			// On the client, or when no server is attached, no command is sent.
			if (!_ent.level().isClientSide() && _ent.getServer() != null)
				_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
						_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("twilightlib addons tint " + addon + " " + color + " @s"));
		}
	}
}
