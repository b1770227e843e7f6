/*
 * Equips a tails addon by running a server command as the entity. raceStyle2 picks the alternative
 * or standard tails set, and PassiveStacks picks the tail count.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class KitsuneEquipTailsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// One tail per PassiveStacks, in the standard or the alternative look.
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle2.equals("tails_alt")) {
			{
				// Math.round rounds half up and returns a long, so 2.5 stacks gives tails_alt_3
				// and 2.4 gives tails_alt_2.
				Entity _ent = entity;
				// The command runs only on the server side with a server present. Its source has
				// permission level 4 and is the entity itself, so @s targets this entity.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("twilightlib addons equip tails_alt_" + Math.round((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks) + " @s true"));
			}
		} else {
			{
				// Any raceStyle2 other than exactly tails_alt uses the standard set; for example,
				// 3 stacks gives tails_3.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("twilightlib addons equip tails_" + Math.round((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).PassiveStacks) + " @s true"));
			}
		}
	}
}
