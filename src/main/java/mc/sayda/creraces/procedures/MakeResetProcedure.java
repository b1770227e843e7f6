/*
 * Resets a player's race state from a command. It clears effects and survival-mode flight, rewinds
 * a long list of player variables and several mod attributes to fixed defaults, restores health
 * and food, and resets scale. Every step reads the entity from the "target" argument through
 * commandParameterEntity, which resolves the selector afresh on each call; getEntityGameType
 * decides whether the flight flags are touched. The race-specific attribute undo must run before
 * IsRace is zeroed, because it branches on the old race number. The method ends by calling
 * ResetRaceAttributesProcedure and a datapack function, then closing any open container.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;

public class MakeResetProcedure {
	/**
	 * The target to reset always comes from the "target" command argument. A null entity, or a
	 * target that cannot be resolved, makes the whole call a no-op. x, y and z are only used as the
	 * position of the scale command source, and entity is also the source for the gState-dependent
	 * commands.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		// This guard covers the later steps, most of which dereference the target lookup with no
		// null check of their own. A failed lookup has already sent its error to the command
		// source by the time this returns.
		if (entity == null || commandParameterEntity(arguments, "target") == null)
			return;
		// Only living entities carry effects, so a non-living target skips this step.
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _entity)
			_entity.removeAllEffects();
		// getEntityGameType returns null for non-player entities and for client players with no
		// PlayerInfo entry. Null is neither SPECTATOR nor CREATIVE, so those cases still enter the
		// block, where the Player checks filter them out. Spectator and creative players keep
		// their flight abilities.
		if (getEntityGameType(commandParameterEntity(arguments, "target")) != GameType.SPECTATOR && getEntityGameType(commandParameterEntity(arguments, "target")) != GameType.CREATIVE) {
			// mayfly and flying are cleared in two separate steps. Each is followed by
			// onUpdateAbilities so the changed ability flags are pushed to the player.
			if (commandParameterEntity(arguments, "target") instanceof Player _player) {
				_player.getAbilities().mayfly = false;
				_player.onUpdateAbilities();
			}
			if (commandParameterEntity(arguments, "target") instanceof Player _player) {
				_player.getAbilities().flying = false;
				_player.onUpdateAbilities();
			}
		}
		{
			// Clearing HasChoosenRace and HasChoosenSubRace reopens both choices. Every variable
			// block below follows the same pattern: fetch the PLAYER_VARIABLES attachment, change
			// one field, then sync.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = false;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenSubRace = false;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		// This reads the race number while it still holds the old value. Race 19 gets its base max
		// health put back to 20, and race 16 gets base attack damage and DEFENSE set to 1; any
		// other value leaves these attributes untouched. The hasAttribute checks skip entities
		// whose attribute map lacks the attribute, for which getAttribute would give null.
		if ((commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES).IsRace) == 19) {
			if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity105 && _livingEntity105.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity105.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
		} else if ((commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES).IsRace) == 16) {
			if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity110 && _livingEntity110.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity110.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1);
			if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity24 && _livingEntity24.getAttributes().hasAttribute(CreracesModAttributes.DEFENSE))
				_livingEntity24.getAttribute(CreracesModAttributes.DEFENSE).setBaseValue(1);
		}
		{
			// IsRace is zeroed only after the branch above has read it. Moving this block earlier
			// would make neither race case match, so the 19 and 16 undo would silently stop
			// happening.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.IsRace = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.PassiveStacks = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.Faction = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.ResourceBar = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceAbilityToggle = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceAbilityKeep = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			// Size resets to 1.0 rather than 0, unlike the neighbouring numeric fields. The
			// entity's actual scale is reset separately by the scale command further down.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.Size = 1.0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceRanking = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.SkillSelect = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			// dx, dy, dz and then px, py, pz are each zeroed as separate fields, with a sync after
			// every one.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.dx = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.dy = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.dz = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.px = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.py = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.pz = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			// The four TempValue fields and Karma follow the same pattern: fetch, set to 0, sync.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.TempValue1 = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.TempValue2 = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.TempValue3 = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.TempValue4 = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.Karma = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		// The bases of MAX_PASSIVE_CD and MAX_A1_CD through MAX_A4_CD return to 100. MAX_RACE_MANA
		// returns to 500, MAX_RACE_ENERGY to 200, and MAX_RACE_RAGE and MAX_RACE_GRIT to 100. Each
		// is guarded by hasAttribute, so an entity without that attribute simply skips it.
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity127 && _livingEntity127.getAttributes().hasAttribute(CreracesModAttributes.MAX_PASSIVE_CD))
			_livingEntity127.getAttribute(CreracesModAttributes.MAX_PASSIVE_CD).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity128 && _livingEntity128.getAttributes().hasAttribute(CreracesModAttributes.MAX_A1_CD))
			_livingEntity128.getAttribute(CreracesModAttributes.MAX_A1_CD).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity129 && _livingEntity129.getAttributes().hasAttribute(CreracesModAttributes.MAX_A2_CD))
			_livingEntity129.getAttribute(CreracesModAttributes.MAX_A2_CD).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity130 && _livingEntity130.getAttributes().hasAttribute(CreracesModAttributes.MAX_A3_CD))
			_livingEntity130.getAttribute(CreracesModAttributes.MAX_A3_CD).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity131 && _livingEntity131.getAttributes().hasAttribute(CreracesModAttributes.MAX_A4_CD))
			_livingEntity131.getAttribute(CreracesModAttributes.MAX_A4_CD).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity132 && _livingEntity132.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_MANA))
			_livingEntity132.getAttribute(CreracesModAttributes.MAX_RACE_MANA).setBaseValue(500);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity133 && _livingEntity133.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_RAGE))
			_livingEntity133.getAttribute(CreracesModAttributes.MAX_RACE_RAGE).setBaseValue(100);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity134 && _livingEntity134.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_ENERGY))
			_livingEntity134.getAttribute(CreracesModAttributes.MAX_RACE_ENERGY).setBaseValue(200);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity135 && _livingEntity135.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_GRIT))
			_livingEntity135.getAttribute(CreracesModAttributes.MAX_RACE_GRIT).setBaseValue(100);
		{
			// The three cooldown counters are doubles and reset to 0.0, separately from the
			// attribute bases set just above.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.PassiveCooldown = 0.0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.UltimateCooldown = 0.0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.UltimateCooldown2 = 0.0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.PocketSize = 0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.progressionState = 0.0;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			// ShowRaceOverlay is the only flag in this run that is set to true. HasPocket and
			// HumanCheck go back to false.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.ShowRaceOverlay = true;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasPocket = false;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HumanCheck = false;
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			// RaceString is set to capitalised "None", while the three raceStyle fields get
			// lowercase "none". Code that compares these strings must match that exact case.
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "None";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.raceStyle = "none";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.raceStyle2 = "none";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		{
			CreracesModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.raceStyle3 = "none";
			_vars.syncPlayerVariables(commandParameterEntity(arguments, "target"));
		}
		// The commands and attribute ids used in this block belong to the twilight_lib mod, so the
		// whole block runs only when that mod is loaded.
		if (ModList.get().isLoaded("twilight_lib")) {
			{
				// Each command runs as the target at permission level 4, with the target's
				// position, rotation and level, so @s resolves to the target. CommandSource.NULL
				// discards the output. The client-side and null-server checks restrict execution
				// to the logical server.
				Entity _ent = commandParameterEntity(arguments, "target");
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib addons clear @s");
			}
			{
				Entity _ent = commandParameterEntity(arguments, "target");
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib model clear @s");
			}
			{
				Entity _ent = commandParameterEntity(arguments, "target");
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib unmorph @s");
			}
			{
				Entity _ent = commandParameterEntity(arguments, "target");
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib addons tint all FFFFFF @s");
			}
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:mining_penalty")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:fov_modifier")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:allow_helmet")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:allow_chestplate")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:allow_leggings")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:allow_boots")).get()).setBaseValue(1);
			((LivingEntity) commandParameterEntity(arguments, "target")).getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("twilight_lib:elytra_flight")).get()).setBaseValue(0);
		}
		// Gravity is switched back on for any entity type, living or not.
		commandParameterEntity(arguments, "target").setNoGravity(false);
		// Health is set to the current max health, read after the attribute resets above.
		// ResetRaceAttributesProcedure runs only afterwards, so any change it makes to max health
		// is not reflected in this value.
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _entity)
			_entity.setHealth((float) (commandParameterEntity(arguments, "target") instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
		// Saturation and food level are both set to 20.
		if (commandParameterEntity(arguments, "target") instanceof Player _player)
			_player.getFoodData().setSaturation(20);
		if (commandParameterEntity(arguments, "target") instanceof Player _player)
			_player.getFoodData().setFoodLevel(20);
		// The scale reset runs only when world is a server level. It uses a nameless source at x,
		// y, z with output suppressed, and names the target by its UUID string so no selector
		// needs resolving.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands()
					.performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"scale reset " + (commandParameterEntity(arguments, "target").getStringUUID()));
		// This call receives only the command context, not the resolved entity.
		ResetRaceAttributesProcedure.execute(arguments);
		// Mirrors IsRace = 0 in the entity's persistent data under the key "isRace".
		commandParameterEntity(arguments, "target").getPersistentData().putDouble("isRace", 0);
		// Announces the reset to every player on the server as a system message; false means it is
		// not shown as an action-bar overlay.
		if (!world.isClientSide() && world.getServer() != null)
			world.getServer().getPlayerList().broadcastSystemMessage(Component.literal(commandParameterEntity(arguments, "target").getDisplayName().getString() + " got their race reset"), false);
		// This block runs only when both the GSYSTEM and RACEADDONS config options are on and the
		// target's gState equals 1.0. Its two commands use entity, the executing entity passed to
		// execute, as source, so @s here resolves to that entity rather than to the target lookup.
		if (((CreracesCommonConfiguration.GSYSTEM.get() == true) && (CreracesCommonConfiguration.RACEADDONS.get() == true)) && ((commandParameterEntity(arguments, "target").getData(CreracesModVariables.PLAYER_VARIABLES).gState) == 1.0)) {
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib model set alex @s");
			}
			{
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4,
							_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "twilightlib addons equip chest @s true");
			}
		}
		{
			// Runs the datapack function creraces:make_reset with the target's own command source,
			// on the server side only. If no such function is loaded, the Optional is empty and
			// this step is skipped without any message.
			Entity _ent = commandParameterEntity(arguments, "target");
			if (!_ent.level().isClientSide() && _ent.getServer() != null) {
				Optional<CommandFunction<CommandSourceStack>> _fopt = _ent.getServer().getFunctions().get(ResourceLocation.parse("creraces:make_reset"));
				if (_fopt.isPresent())
					_ent.getServer().getFunctions().execute(_fopt.get(), _ent.createCommandSourceStack());
			}
		}
		// Closing the container is the final step and drops any menu the target player has open.
		if (commandParameterEntity(arguments, "target") instanceof Player _player)
			_player.closeContainer();
	}

	/**
	 * Resolves the named entity argument from the command context. If it cannot be resolved, the
	 * stack trace is printed, the error is sent to the command's source and null is returned.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		// EntityArgument.getEntity throws CommandSyntaxException when the selector matches no
		// entity or more than one. That error is what reaches the command source through
		// sendFailure.
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			arguments.getSource().sendFailure(Component.literal(e.getMessage()));
		}
		return null;
	}

	/**
	 * Server players report their game mode directly. Any other entity, or a client player missing
	 * from the connection's player list, yields null.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		else if (entity instanceof Player _player && _player.level().isClientSide()) {
			// Minecraft.getInstance is reached only on this client-side branch. There the
			// player-info map is keyed by the game profile's UUID.
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		return null;
	}
}
