// Stand-in for the game's own commands that are used with the mod: give, item, summon, effect, data, setblock, op, deop, gamemode.
package net.minecraft.server.commands;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

/**
 * Registers simplified forms of the game's give, item, summon, effect, data, setblock, op, deop
 * and gamemode commands whose arguments are plain words, integers or greedy strings, so none of
 * the game's item, position, block-state or NBT-path parsers are used.
 */
public class GameCommands {
	public static void register(CommandDispatcher<CommandSourceStack> d) {
		d.register(Commands.literal("give").requires(s -> s.hasPermission(2)).then(Commands.argument("targets", EntityArgument.players()).then(Commands.argument("item", StringArgumentType.word()).executes(c -> give(c, 1))
				.then(Commands.argument("count", IntegerArgumentType.integer()).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
		d.register(Commands.literal("item").requires(s -> s.hasPermission(2)).then(Commands.literal("replace").then(Commands.literal("entity").then(Commands.argument("targets", EntityArgument.entities())
				.then(Commands.argument("slot", StringArgumentType.word()).then(Commands.literal("with").then(Commands.argument("item", StringArgumentType.word()).executes(c -> replace(c, 1))
						.then(Commands.argument("count", IntegerArgumentType.integer()).executes(c -> replace(c, IntegerArgumentType.getInteger(c, "count")))))))))));
		d.register(Commands.literal("summon").requires(s -> s.hasPermission(2)).then(Commands.argument("entity", StringArgumentType.word()).executes(c -> summon(c, ""))
				.then(Commands.argument("nbt", StringArgumentType.greedyString()).executes(c -> summon(c, StringArgumentType.getString(c, "nbt"))))));
		d.register(Commands.literal("effect").requires(s -> s.hasPermission(2)).then(Commands.literal("give").then(Commands.argument("targets", EntityArgument.entities()).then(Commands.argument("effect", StringArgumentType.word())
				.executes(c -> effect(c, 30)).then(Commands.argument("seconds", IntegerArgumentType.integer()).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"))))))));
		d.register(Commands.literal("data").requires(s -> s.hasPermission(2))
				.then(Commands.literal("get").then(Commands.literal("entity").then(Commands.argument("target", EntityArgument.entity()).executes(c -> dataGet(c, "")).then(Commands.argument("path", StringArgumentType.word()).executes(c -> dataGet(c, StringArgumentType.getString(c, "path")))))))
				.then(Commands.literal("modify").then(Commands.literal("entity").then(Commands.argument("target", EntityArgument.entity()).then(Commands.argument("path", StringArgumentType.word())
						.then(Commands.literal("set").then(Commands.literal("value").then(Commands.argument("value", StringArgumentType.greedyString()).executes(GameCommands::dataModify)))))))));
		d.register(Commands.literal("setblock").requires(s -> s.hasPermission(2)).then(Commands.argument("x", IntegerArgumentType.integer()).then(Commands.argument("y", IntegerArgumentType.integer())
				.then(Commands.argument("z", IntegerArgumentType.integer()).then(Commands.argument("block", StringArgumentType.word()).executes(GameCommands::setblock))))));
		d.register(Commands.literal("op").requires(s -> s.hasPermission(3)).then(Commands.argument("targets", EntityArgument.players()).executes(c -> op(c, 4))));
		d.register(Commands.literal("deop").requires(s -> s.hasPermission(3)).then(Commands.argument("targets", EntityArgument.players()).executes(c -> op(c, 0))));
		d.register(Commands.literal("gamemode").requires(s -> s.hasPermission(2)).then(Commands.argument("gamemode", StringArgumentType.word()).executes(c -> {
			GameType type = GameType.byName(StringArgumentType.getString(c, "gamemode"));
			if (type == null)
				throw new CommandSyntaxException("Unknown game mode");
			c.getSource().getPlayerOrException().setGameMode(type);
			c.getSource().sendSuccess(() -> Component.literal("Set own game mode to " + type.getName()), true);
			return 1;
		})));
	}

	/** An item id with an optional [damage=N] component, as the game writes a stack. */
	private static ItemStack stack(String id, int count) throws CommandSyntaxException {
		String name = id.contains("[") ? id.substring(0, id.indexOf('[')) : id;
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(name));
		if (item == null)
			throw new CommandSyntaxException("Unknown item '" + name + "'");
		ItemStack stack = new ItemStack(item, count);
		// Only the damage component is read; the game parses every item component.
		java.util.regex.Matcher damage = java.util.regex.Pattern.compile("damage=(\\d+)").matcher(id);
		if (damage.find())
			stack.setDamageValue(Integer.parseInt(damage.group(1)));
		return stack;
	}

	private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
		ItemStack stack = stack(StringArgumentType.getString(c, "item"), count);
		for (Entity e : EntityArgument.getEntities(c, "targets"))
			if (e instanceof ServerPlayer p)
				p.getInventory().add(stack.copy());
		c.getSource().sendSuccess(() -> Component.literal("Gave " + stack), true);
		return 1;
	}

	private static int replace(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
		ItemStack stack = stack(StringArgumentType.getString(c, "item"), count);
		String slot = StringArgumentType.getString(c, "slot");
		// Only hand slots are accepted, where the game's item replace also takes armor, container
		// and other slots.
		InteractionHand hand = slot.equals("weapon.offhand") ? InteractionHand.OFF_HAND : slot.equals("weapon.mainhand") || slot.equals("weapon") ? InteractionHand.MAIN_HAND : null;
		if (hand == null)
			throw new CommandSyntaxException("Unknown slot '" + slot + "'");
		for (Entity e : EntityArgument.getEntities(c, "targets"))
			if (e instanceof LivingEntity l)
				l.setItemInHand(hand, stack.copy());
		c.getSource().sendSuccess(() -> Component.literal("Replaced " + slot + " with " + stack), true);
		return 1;
	}

	/** Summons the entity beside the source; a {key:value,...} compound is merged into its data, as the game does. */
	private static int summon(CommandContext<CommandSourceStack> c, String nbt) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "entity");
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(id));
		Entity entity = type == null || type == EntityType.PLAYER ? null : type.create(c.getSource().getLevel());
		if (entity == null)
			throw new CommandSyntaxException("Unable to summon entity '" + id + "'");
		// An optional position (x y z, ~ relative to the source) comes before the data; without one the mob stands 2 blocks east.
		double[] at = {c.getSource().getPosition().x() + 2, c.getSource().getPosition().y(), c.getSource().getPosition().z()};
		// Without a position the game summons at the source itself, not 2 blocks east.
		if (!nbt.isEmpty() && !nbt.startsWith("{")) {
			String[] words = nbt.split(" ", 4);
			if (words.length < 3)
				throw new CommandSyntaxException("Incomplete position '" + nbt + "'");
			double[] from = {c.getSource().getPosition().x(), c.getSource().getPosition().y(), c.getSource().getPosition().z()};
			try {
				for (int i = 0; i < 3; i++)
					at[i] = words[i].startsWith("~") ? from[i] + (words[i].length() > 1 ? Double.parseDouble(words[i].substring(1)) : 0) : Double.parseDouble(words[i]);
			} catch (NumberFormatException e) {
				throw new CommandSyntaxException("Invalid position '" + nbt + "'");
			}
			nbt = words.length > 3 ? words[3].trim() : "";
		}
		entity.moveTo(at[0], at[1], at[2], 0, 0);
		// The mob is finalized even when data is given; the game randomizes a summoned mob only
		// when no NBT is supplied.
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(c.getSource().getLevel(), c.getSource().getLevel().getCurrentDifficultyAt(entity.blockPosition()), MobSpawnType.COMMAND, null);
		if (nbt.startsWith("{") && nbt.endsWith("}")) {
			CompoundTag data = entity.saveWithoutId(new CompoundTag());
			// Only flat key:value pairs are read, split at every comma, so nested compounds, lists
			// and commas in strings are not parsed as game SNBT is.
			for (String pair : nbt.substring(1, nbt.length() - 1).split(",")) {
				String[] kv = pair.split(":", 2);
				if (kv.length == 2)
					putValue(data, kv[0].trim(), kv[1].trim());
			}
			entity.load(data);
		}
		c.getSource().getLevel().addFreshEntity(entity);
		c.getSource().sendSuccess(() -> Component.literal("Summoned new " + entity.getName().getString() + " (id " + entity.getId() + ")"), true);
		return 1;
	}

	private static int effect(CommandContext<CommandSourceStack> c, int seconds) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "effect");
		var holder = BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(id)).orElseThrow(() -> new CommandSyntaxException("Unknown effect '" + id + "'"));
		for (Entity e : EntityArgument.getEntities(c, "targets"))
			if (e instanceof LivingEntity l)
				l.addEffect(new MobEffectInstance(holder, seconds * 20));
		c.getSource().sendSuccess(() -> Component.literal("Applied effect " + id), true);
		return 1;
	}

	private static int dataGet(CommandContext<CommandSourceStack> c, String path) throws CommandSyntaxException {
		Entity e = EntityArgument.getEntity(c, "target");
		Object value = e.saveWithoutId(new CompoundTag());
		// Paths are dot-separated compound keys only, without the game's list indices or filters.
		for (String key : path.isEmpty() ? List.<String>of() : List.of(path.split("\\.")))
			value = value instanceof CompoundTag t ? t.getRaw(key) : null;
		if (value == null)
			throw new CommandSyntaxException("Found no elements matching " + path);
		Object shown = value;
		c.getSource().sendSuccess(() -> Component.literal(e.getName().getString() + " has the following entity data: " + shown), false);
		return 1;
	}

	private static int dataModify(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
		Entity e = EntityArgument.getEntity(c, "target");
		String[] path = StringArgumentType.getString(c, "path").split("\\.");
		String raw = StringArgumentType.getString(c, "value").trim();
		CompoundTag root = e.saveWithoutId(new CompoundTag());
		CompoundTag tag = root;
		for (int i = 0; i < path.length - 1; i++) {
			if (!(tag.get(path[i]) instanceof CompoundTag next))
				throw new CommandSyntaxException("Found no elements matching " + String.join(".", path));
			tag = next;
		}
		putValue(tag, path[path.length - 1], raw);
		// The game refuses to modify player data; this stub writes it back into any entity.
		e.load(root);
		c.getSource().sendSuccess(() -> Component.literal("Modified entity data of " + e.getName().getString()), true);
		return 1;
	}

	private static void putValue(CompoundTag tag, String key, String raw) throws CommandSyntaxException {
		if (raw.equals("true") || raw.equals("false"))
			tag.putBoolean(key, raw.equals("true"));
		else if (raw.startsWith("\"") && raw.endsWith("\"") && raw.length() >= 2)
			tag.putString(key, raw.substring(1, raw.length() - 1));
		else {
			try {
				// Every number becomes a double tag; the game keeps the SNBT type, so 5 is an int
				// and 5f a float.
				tag.putDouble(key, Double.parseDouble(raw.replaceAll("[dDfF]$", "")));
			} catch (NumberFormatException ex) {
				throw new CommandSyntaxException("Invalid value '" + raw + "'");
			}
		}
	}

	private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
		String id = StringArgumentType.getString(c, "block");
		net.minecraft.world.level.block.Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
		if (block == null)
			throw new CommandSyntaxException("Unknown block type '" + id + "'");
		net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
		// Coordinates are absolute and only the default state is placed; the game takes ~ offsets,
		// block properties and modes.
		c.getSource().getLevel().setBlock(pos, block.defaultBlockState(), 3);
		c.getSource().sendSuccess(() -> Component.literal("Changed the block at " + pos), true);
		return 1;
	}

	private static int op(CommandContext<CommandSourceStack> c, int level) throws CommandSyntaxException {
		for (Entity e : EntityArgument.getEntities(c, "targets")) {
			if (e instanceof ServerPlayer p) {
				p.server.setProfilePermissions(p.getGameProfile(), level);
				net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
				if (mc.player != null && mc.player.getUUID().equals(p.getUUID()))
					mc.player.permissionLevel = level;
				c.getSource().sendSuccess(() -> Component.literal("Made " + p.getName().getString() + (level > 0 ? " a server operator" : " no longer a server operator")), true);
			}
		}
		return 1;
	}
}
