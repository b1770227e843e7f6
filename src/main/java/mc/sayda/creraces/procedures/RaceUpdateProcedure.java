/*
 * Checks a player's stored race code against the server's per-race config switches, then reapplies
 * body settings. execute first sends twilightlib model and chest-addon commands based on gState,
 * but only when two global switches are on. It then runs a chain of independent checks on the
 * double IsRace. For each code, a disabled race is wiped: IsRace becomes 0, HasChoosenRace false
 * and RaceUpdate true. An enabled race is handed to its matching Make procedure and RaceUpdate is
 * cleared. Finally gravity is restored unless the rounded code is 6, the code is copied into
 * persistent data, and six scale commands copy custom attribute values onto the entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;
import mc.sayda.creraces.configuration.DwarfCommonConfiguration;
import mc.sayda.creraces.configuration.ElementalistCommonConfiguration;
import mc.sayda.creraces.configuration.ElfCommonConfiguration;
import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.configuration.GiantCommonConfiguration;
import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.configuration.GolemCommonConfiguration;
import mc.sayda.creraces.configuration.HarpyCommonConfiguration;
import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.configuration.LycanthropeCommonConfiguration;
import mc.sayda.creraces.configuration.MermaidCommonConfiguration;
import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.configuration.OrcCommonConfiguration;
import mc.sayda.creraces.configuration.PixieCommonConfiguration;
import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.configuration.SlimeCommonConfiguration;
import mc.sayda.creraces.configuration.TrollCommonConfiguration;
import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Has only the static execute entry point and keeps no fields. Every value it works from is read
 * at call time from the entity's PLAYER_VARIABLES attachment, the config classes or the entity's
 * attributes.
 */
public class RaceUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any config is read, any flag is written or any
		// command is run.
		if (entity == null)
			return;
		// The model and addon commands run only when both GSYSTEM and RACEADDONS read true. With
		// either off, this block is skipped and neither the equip nor the clear commands are sent,
		// so the entity keeps whatever model state it already had.
		if ((CreracesCommonConfiguration.GSYSTEM.get() == true) && (CreracesCommonConfiguration.RACEADDONS.get() == true)) {
			// gState is compared with exactly 1. Any other value, such as 0 or 2, takes the else
			// branch that unequips and clears.
			if (((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).gState) == 1) == true) {
				{
					// Each command block builds a source whose executing entity is the player
					// itself, at its position and rotation, with permission level 4 and the
					// player's name. That is how @s in the command text resolves to this player.
					Entity _ent = entity;
					// Commands are dispatched only on the logical server with a live server
					// instance. On the client both checks fail and nothing is sent, but the flag
					// logic further down does not check the side and still runs.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						// performPrefixedCommand takes the command text without a leading slash.
						// Within one call, the model set command is issued before the chest equip
						// command.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"twilightlib model set alex @s");
					}
				}
				{
					// Same source construction as the block above; only the command text differs,
					// passing the trailing true through to the equip command unchanged.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"twilightlib addons equip chest @s true");
					}
				}
			} else {
				{
					// With gState not 1, the chest addon is unequipped first and the model cleared
					// second, the reverse of the order used when gState is 1.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"twilightlib addons unequip chest @s");
					}
				}
				{
					// Clearing the model uses the same level-4, player-executed source, so @s
					// limits it to this player alone.
					Entity _ent = entity;
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
										_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
								"twilightlib model clear @s");
					}
				}
			}
		}
		// Code 0 is split on HumanCheck: with it true the human rules below apply, with it false
		// only RaceUpdate is cleared. Here and in every branch below, IsRace is tested with exact
		// double equality, so a stored value must equal the literal exactly. For example, 0.0
		// matches 0 but 0.0001 does not.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 0 && (entity.getData((CreracesModVariables.PLAYER_VARIABLES)).HumanCheck)) {
			// With humans disallowed, the reset writes IsRace 0 again (already 0 here), drops
			// HasChoosenRace and raises RaceUpdate. Every race branch below uses this same
			// three-step reset.
			if ((CreracesCommonConfiguration.HUMANALLOW.get()) == false) {
				{
					// Each field write re-fetches the attachment and calls syncPlayerVariables
					// right after. A three-step reset therefore makes three separate sync calls,
					// each carrying the fields written so far.
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					// HasChoosenRace is cleared in every reset, so both the choice flag and the
					// code are wiped, not just the code.
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					// RaceUpdate is set true only on reset paths and false on allowed paths. A
					// code that no branch matches leaves it at whatever value it had before the
					// call.
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				// MakeHumanProcedure receives world and entity but not the coordinates. RaceUpdate
				// is cleared only after it returns.
				MakeHumanProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else {
			// Reached only when the first test failed. This inner test narrows it to code 0 with
			// HumanCheck false, so any nonzero code passes through untouched and is handled by the
			// branches below.
			if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 0 && !(entity.getData((CreracesModVariables.PLAYER_VARIABLES)).HumanCheck)) {
				{
					// This case runs no Make procedure and no reset: IsRace and HasChoosenRace
					// keep their values and only RaceUpdate is cleared.
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// The race branches are separate if statements, not an else-if chain. After a reset sets
		// IsRace to 0, each later test runs against 0 and none match. The code-0 human test has
		// already run above, so a player reset here is not made human within the same call.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 1) {
			// Code 1 is governed by UNDEADALLOW alone: false triggers the reset, and true
			// delegates to MakeUndeadProcedure.
			if ((UndeadCommonConfiguration.UNDEADALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				// The Make call runs before RaceUpdate is cleared, so RaceUpdate still holds its
				// previous value while MakeUndeadProcedure executes.
				MakeUndeadProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 2 reads DWARFALLOW and follows the same reset-or-delegate shape as code 1.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 2) {
			if ((DwarfCommonConfiguration.DWARFALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeDwarfProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Codes 3.1 to 3.4 all read DragonbornCommonConfiguration, but each has its own switch:
		// 3.1 FIREALLOW, 3.2 WATERALLOW, 3.3 EARTHALLOW, 3.4 AIRALLOW. A plain 3 matches none of
		// them and falls through with no flag change.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 3.1) {
			if ((DragonbornCommonConfiguration.FIREALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeFireDragonbornProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 3.2 is matched on its own. Turning FIREALLOW off leaves a 3.2 player untouched as long
		// as WATERALLOW reads true.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 3.2) {
			if ((DragonbornCommonConfiguration.WATERALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeWaterDragonbornProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 3.3 reads EARTHALLOW and delegates to MakeEarthDragonbornProcedure, again without
		// coordinates.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 3.3) {
			if ((DragonbornCommonConfiguration.EARTHALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeEarthDragonbornProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 3.4 closes this group. A value such as 3.5 has no branch and keeps its flags.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 3.4) {
			if ((DragonbornCommonConfiguration.AIRALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeAirDragonbornProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 4 is the first branch whose Make call receives x, y and z. The fairy subtypes,
		// mermaid, giant and pixie branches also pass them, while every other branch passes only
		// world and entity.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 4) {
			if ((HarpyCommonConfiguration.HARPYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				// MakeHarpyProcedure gets the caller's coordinates, not a position read from the
				// entity.
				MakeHarpyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Plain code 5 is reset only when all six fairy switches read false; any single true
		// switch lets it through. For example, with only WINTERFAIRYALLOW true, a code-5 player
		// still reaches MakeFairyProcedure, while a 5.1 player is reset because LIGHTFAIRYALLOW is
		// false.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5) {
			if ((FairyCommonConfiguration.LIGHTFAIRYALLOW.get()) == false && (FairyCommonConfiguration.DARKFAIRYALLOW.get()) == false && (FairyCommonConfiguration.SPRINGFAIRYALLOW.get()) == false
					&& (FairyCommonConfiguration.SUMMERFAIRYALLOW.get()) == false && (FairyCommonConfiguration.AUTUMNFAIRYALLOW.get()) == false && (FairyCommonConfiguration.WINTERFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				// MakeFairyProcedure gets no coordinates, unlike the subtype procedures below.
				MakeFairyProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Codes 5.1 to 5.6 each check one switch: LIGHT, DARK, SPRING, SUMMER, AUTUMN and WINTER
		// in that order. They pair with the Day, Night, Spring, Summer, Autumn and Winter Make
		// procedures.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.1) {
			if ((FairyCommonConfiguration.LIGHTFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				// The subtype procedures all take the coordinates as well as world and entity.
				MakeDayFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 5.2 reads only DARKFAIRYALLOW, independent of the plain-5 rule above.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.2) {
			if ((FairyCommonConfiguration.DARKFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeNightFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 5.3 reads SPRINGFAIRYALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.3) {
			if ((FairyCommonConfiguration.SPRINGFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeSpringFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 5.4 reads SUMMERFAIRYALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.4) {
			if ((FairyCommonConfiguration.SUMMERFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeSummerFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 5.5 also matters in the gravity check at the end: Math.round(5.5) is 6, so this code
		// keeps no-gravity there.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.5) {
			if ((FairyCommonConfiguration.AUTUMNFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeAutumnFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 5.6 likewise rounds to 6 in the gravity check.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 5.6) {
			if ((FairyCommonConfiguration.WINTERFAIRYALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeWinterFairyProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Codes 6 and 6.6 share MERMAIDALLOW. Code 6 delegates to MakeMermaidProcedure with
		// coordinates.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 6) {
			if ((MermaidCommonConfiguration.MERMAIDALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeMermaidProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 6.6 is gated by the same MERMAIDALLOW switch as 6, so turning that switch off resets
		// both codes. It delegates to MakeAxolotlProcedure without coordinates.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 6.6) {
			if ((MermaidCommonConfiguration.MERMAIDALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeAxolotlProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 7 reads ELEMENTALISTALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 7) {
			if ((ElementalistCommonConfiguration.ELEMENTALISTALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeElementalistProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 8 is the only branch that runs two procedures on its allowed path.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 8) {
			if ((GolemCommonConfiguration.GOLEMALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeGolemProcedure.execute(world, entity);
				// GolemAttributesProcedure takes only the entity and runs after
				// MakeGolemProcedure, so it works on whatever state that call leaves. RaceUpdate
				// is still cleared last.
				GolemAttributesProcedure.execute(entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Codes 9.1 to 9.4 read four separate NymphCommonConfiguration switches: OREAD, NAIAD,
		// DRYAD and AURAI in that order. A plain 9 matches none of them.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 9.1) {
			if ((NymphCommonConfiguration.OREADALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeOreadProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 9.2 reads NAIADALLOW only, so disabling another nymph switch does not affect it.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 9.2) {
			if ((NymphCommonConfiguration.NAIADALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeNaiadProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 9.3 reads DRYADALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 9.3) {
			if ((NymphCommonConfiguration.DRYADALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeDryadProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 9.4 reads AURAIALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 9.4) {
			if ((NymphCommonConfiguration.AURAIALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeAuraiProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 10 reads LYCANALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 10) {
			if ((LycanthropeCommonConfiguration.LYCANALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeLycanProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 11 reads GIANTALLOW and passes the coordinates through.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 11) {
			if ((GiantCommonConfiguration.GIANTALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeGiantProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 12.1 and 12.2 both read ElfCommonConfiguration but through separate switches, ELFALLOW
		// and VELOXALLOW. A plain 12 has no branch.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 12.1) {
			if ((ElfCommonConfiguration.ELFALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeElfProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// 12.2 delegates to MakeVeloxProcedure without coordinates.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 12.2) {
			if ((ElfCommonConfiguration.VELOXALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeVeloxProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 13 reads RATKINALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 13) {
			if ((RatkinCommonConfiguration.RATKINALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeRatkinProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Only 14.1 has a branch in this group. A stored 14 or 14.2 matches nothing and keeps its
		// flags.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 14.1) {
			if ((PixieCommonConfiguration.PIXIEALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakePixieProcedure.execute(world, x, y, z, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 15 reads TROLLALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 15) {
			if ((TrollCommonConfiguration.TROLLALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeTrollProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 16 reads ORCALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 16) {
			if ((OrcCommonConfiguration.ORCALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeOrcProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 17 reads KITSUNEALLOW.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 17) {
			if ((KitsuneCommonConfiguration.KITSUNEALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeKitsuneProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 19 reads SLIMEALLOW. The tests jump from 17 to 19, so a stored 18 matches no branch
		// but still gets the gravity, persistent-data and scale steps below.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 19) {
			if ((SlimeCommonConfiguration.SLIMEALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					// Size is set to 1 and synced before MakeSlimeProcedure runs, so that
					// procedure starts from Size 1 whatever the previous value was. Moving this
					// write after the call would overwrite any Size the procedure sets.
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.Size = 1;
					_vars.syncPlayerVariables(entity);
				}
				MakeSlimeProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Code 20 is the last branch, with the same reset path as the others.
		if ((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace) == 20) {
			if ((GoblinCommonConfiguration.GOBLINALLOW.get()) == false) {
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.IsRace = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.HasChoosenRace = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = true;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				MakeGoblinProcedure.execute(world, entity);
				{
					CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
					_vars.RaceUpdate = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// No-gravity is cleared unless IsRace rounds to 6. Math.round rounds half up: 6 gives 6
		// and keeps it, 5.5 and 5.6 also give 6 and keep it, and 6.6 gives 7 and clears it. The
		// check runs after the branches, so a player just reset to 0 loses no-gravity here.
		if (entity.isNoGravity() && !((Math.round((entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace)) == 6))) {
			// This only turns no-gravity off; nothing in this method turns it on.
			entity.setNoGravity(false);
		}
		// The final IsRace, after any reset above, is copied as a double under the isRace key of
		// the entity's persistent data. A player reset in this call stores 0.
		entity.getPersistentData().putDouble("isRace", (entity.getData((CreracesModVariables.PLAYER_VARIABLES)).IsRace));
		// Six scale commands follow, each sent only when world is a ServerLevel. The source has no
		// entity or name, permission 4 and suppressed output, so the target is named by UUID
		// rather than @s. The value comes from HEIGHT when the entity is living and has it,
		// otherwise 0. Because the conditional mixes double and int, 0 is promoted and printed as
		// 0.0, giving "scale set pehkui:height 0.0 " and the UUID.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:height " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.HEIGHT) ? _livEnt.getAttribute(CreracesModAttributes.HEIGHT)
							.getValue() : 0) + " " + entity.getStringUUID()));
		// Width follows the same rule using WIDTH. A living entity whose width attribute reads
		// 1.25 sends the width command with 1.25 followed by its UUID.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:width " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.WIDTH)
							? _livEnt.getAttribute(CreracesModAttributes.WIDTH).getValue() : 0) + " " + entity.getStringUUID()));
		// Defense uses DEFENSE. These commands run after the race branches, so an attribute
		// changed during a Make call is reflected in the value sent.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:defense " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.DEFENSE) ? _livEnt.getAttribute(CreracesModAttributes.DEFENSE)
							.getValue() : 0) + " " + entity.getStringUUID()));
		// MINING_SPEED feeds mining_speed. getValue returns a double, so an attribute value of 1
		// is sent as 1.0.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:mining_speed " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.MINING_SPEED)
							? _livEnt.getAttribute(CreracesModAttributes.MINING_SPEED).getValue() : 0) + " " + entity.getStringUUID()));
		// JUMP_HEIGHT feeds jump_height. If world is not a ServerLevel, none of the six commands
		// run, but the flags and persistent data above have already been written.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:jump_height " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.JUMP_HEIGHT)
							? _livEnt.getAttribute(CreracesModAttributes.JUMP_HEIGHT).getValue() : 0) + " " + entity.getStringUUID()));
		// FALL_SPEED feeds the falling scale, the last of the six. Each command reads a different
		// attribute, so none of them depends on another within this method.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
					.withSuppressedOutput(), ("scale set pehkui:falling " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.FALL_SPEED)
							? _livEnt.getAttribute(CreracesModAttributes.FALL_SPEED).getValue() : 0) + " " + entity.getStringUUID()));
	}
}
