// Stand-in for the game and its mod loader: the host's part and no more. It finds the @Mod class, constructs it with
// the mod event bus and a mod container, registers the @EventBusSubscriber classes, posts the registration and setup
// events, loads the configs, starts a world (kept in a folder between runs) with one player, then reads the player's
// actions from standard input and prints what the player sees.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInLauncher {
	public static final GameProfile PROFILE = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
	private final Path gameDir;
	private static ModContainer container;
	private MinecraftServer server;
	private ServerPlayer player;

	static {
		// The event bus logs through Log4j; the stand-in has no Log4j backend, so its simple logger is named here.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	public StandInLauncher(Path gameDir) {
		this.gameDir = gameDir;
	}

	public static void main(String[] args) throws Exception {
		StandInLauncher launcher = new StandInLauncher(Paths.get(args.length > 0 ? args[0] : "run"));
		launcher.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		System.out.print("> ");
		System.out.flush();
		while ((line = in.readLine()) != null && launcher.act(line.trim())) {
			System.out.print("> ");
			System.out.flush();
		}
		launcher.stop();
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerPlayer player() {
		return player;
	}

	/** Loads the mod (once for the process, as the game does), reads the configs, starts the world, logs in. */
	public void start() throws Exception {
		if (container == null)
			loadMod();
		for (ModConfig config : container.getConfigs())
			ConfigTracker.load(config, gameDir.resolve("config"));
		startWorld();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void loadMod() throws Exception {
		for (Class<?> c : List.of(net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class, net.minecraft.world.entity.ai.attributes.Attributes.class, EntityType.class))
			Class.forName(c.getName());
		List<Class<?>> classes = modClasses();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class found"));
		String modId = modClass.getAnnotation(Mod.class).value();
		IEventBus modBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer(modId, modBus);
		ModList.get().add(modId);
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		StandInLauncher.container = container;
		int subscribers = 0;
		for (Class<?> c : classes) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			// Classes that name either dist are registered, so client-only and server-only
			// subscribers both run in this one process, unlike the game, which registers only
			// those that name the dist it is running on.
			if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT) && !List.of(sub.value()).contains(Dist.DEDICATED_SERVER))
				continue;
			(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
			subscribers++;
		}
		List<ResourceKey<? extends Registry<?>>> registries = List.of(Registries.ATTRIBUTE, Registries.BLOCK, Registries.ITEM, Registries.MOB_EFFECT, Registries.ENTITY_TYPE, Registries.MENU, Registries.SOUND_EVENT, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
		for (ResourceKey<? extends Registry<?>> key : registries)
			modBus.post(new RegisterEvent(key));
		DefaultAttributes.SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityAttributeModificationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		// Client setup, menu screens and renderer events go to the same bus right after the common
		// ones; the game posts these only on a physical client.
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		System.out.println("[loader] loaded mod " + modId + " (" + modClass.getName() + ")");
		for (ResourceKey<? extends Registry<?>> key : registries) {
			long n = ((Registry<?>) BuiltInRegistries.byKey((ResourceKey) key)).keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
			System.out.println("[loader]   " + key.location().getPath() + ": " + n);
		}
		System.out.println("[loader]   payloads: " + net.neoforged.neoforge.network.registration.PayloadRegistrar.PAYLOADS.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count());
		System.out.println("[loader]   configs: " + container.getConfigs().stream().map(ModConfig::fileName).toList());
		System.out.println("[loader]   event handler classes: " + subscribers);
	}

	/** The folders that hold a mod: those with a META-INF/neoforge.mods.toml, as the loader finds mods. */
	private static List<Path> modRoots() throws IOException, URISyntaxException {
		List<Path> roots = new ArrayList<>();
		// Only roots on the file system count, so a mod packed in a jar is not found, while the
		// game's loader reads jars too.
		for (java.net.URL url : java.util.Collections.list(StandInLauncher.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
			if (url.getProtocol().equals("file"))
				roots.add(Paths.get(url.toURI()).getParent().getParent());
		return roots;
	}

	private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		for (Path root : modRoots()) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
					String name = root.relativize(f).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
					if (!name.startsWith("net.minecraft.") && !name.startsWith("net.neoforged.") && !name.startsWith("com.mojang."))
						classes.add(Class.forName(name, false, StandInLauncher.class.getClassLoader()));
				}
			}
		}
		return classes;
	}

	private List<ResourceKey<Level>> dimensions() throws IOException, URISyntaxException {
		List<ResourceKey<Level>> dims = new ArrayList<>(List.of(Level.OVERWORLD));
		for (Path root : modRoots()) {
			Path data = root.resolve("data");
			if (!Files.isDirectory(data))
				continue;
			try (Stream<Path> files = Files.walk(data)) {
				files.filter(p -> p.getParent().getFileName().toString().equals("dimension") && p.toString().endsWith(".json")).forEach(p -> {
					String ns = p.getParent().getParent().getFileName().toString();
					dims.add(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(ns, p.getFileName().toString().replace(".json", ""))));
				});
			}
		}
		return dims;
	}

	private void startWorld() throws IOException, URISyntaxException {
		Path world = gameDir.resolve("world");
		server = new MinecraftServer(world, dimensions());
		Path levelFile = world.resolve("level.dat");
		if (Files.exists(levelFile))
			loadLevels(NbtIo.readCompressed(levelFile));
		else
			server.setProfilePermissions(PROFILE, 4);
		System.out.println("[server] world " + world + " with dimensions " + server.getAllLevelKeys());
		login();
	}

	/** The player joins: loaded from the world's player data, or new at the overworld's spawn. */
	public void login() throws IOException {
		Path file = server.getWorldFolder().resolve("playerdata").resolve(PROFILE.getId() + ".dat");
		CompoundTag saved = Files.exists(file) ? NbtIo.readCompressed(file) : null;
		ServerLevel level = saved == null ? server.overworld() : server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(saved.getString("Dimension"))));
		if (level == null)
			level = server.overworld();
		player = new ServerPlayer(server, level, PROFILE);
		// A player with no saved data starts at a fixed point rather than near the level's spawn
		// point, as in the game.
		if (saved != null)
			player.load(saved);
		else
			player.moveTo(0.5, 64, 0.5, 0, 0);
		level.addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		Minecraft mc = Minecraft.getInstance();
		mc.joinWorld(level.dimension(), PROFILE);
		mc.player.setPos(player.getX(), player.getY(), player.getZ());
		mc.player.permissionLevel = server.getProfilePermissions(PROFILE);
		GameType mode = saved == null ? GameType.SURVIVAL : GameType.byName(saved.getString("playerGameType"));
		player.setGameMode(mode == null ? GameType.SURVIVAL : mode);
		System.out.println("[server] " + PROFILE.getName() + " (" + PROFILE.getId() + ") joined the game in " + level.dimension().location() + " at " + player.blockPosition());
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		clientTick();
	}

	public void logout() throws IOException {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		if (player.containerMenu != player.inventoryMenu)
			player.doCloseContainer();
		// The world is written only here, on logout and relog; the game also saves on its own at
		// intervals while running.
		save();
		player.level().removeEntity(player);
		server.getPlayerList().getPlayers().remove(player);
		Minecraft.getInstance().leaveWorld();
		System.out.println("[server] " + PROFILE.getName() + " left the game");
	}

	public void stop() throws IOException {
		if (player != null)
			logout();
	}

	public void save() throws IOException {
		CompoundTag tag = player.saveWithoutId(new CompoundTag());
		tag.putString("Dimension", player.level().dimension().location().toString());
		tag.putString("playerGameType", player.gameMode().getName());
		NbtIo.writeCompressed(tag, server.getWorldFolder().resolve("playerdata").resolve(PROFILE.getId() + ".dat"));
		CompoundTag levels = new CompoundTag();
		for (ServerLevel level : server.getAllLevels()) {
			CompoundTag levelTag = new CompoundTag();
			ListTag blocks = new ListTag();
			level.getBlocks().forEach((pos, state) -> {
				CompoundTag blockTag = new CompoundTag();
				blockTag.putInt("x", pos.getX());
				blockTag.putInt("y", pos.getY());
				blockTag.putInt("z", pos.getZ());
				blockTag.putString("Name", String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
				CompoundTag props = new CompoundTag();
				state.getValues().forEach((p, v) -> props.putString(p.getName(), String.valueOf(v)));
				blockTag.put("Properties", props);
				blocks.add(blockTag);
			});
			levelTag.put("blocks", blocks);
			ListTag entities = new ListTag();
			for (Entity e : level.getAllEntities()) {
				if (e instanceof Player)
					continue;
				CompoundTag entityTag = e.saveWithoutId(new CompoundTag());
				entityTag.putString("id", String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())));
				entities.add(entityTag);
			}
			levelTag.put("entities", entities);
			levels.put(level.dimension().location().toString(), levelTag);
		}
		CompoundTag root = new CompoundTag();
		root.put("levels", levels);
		root.putInt("permissionLevel", server.getProfilePermissions(PROFILE));
		// Here level.dat holds every block and entity of each level as NBT lists, unlike the game,
		// where level.dat keeps world settings and blocks and entities live in region files.
		NbtIo.writeCompressed(root, server.getWorldFolder().resolve("level.dat"));
		server.overworld().getDataStorage().save();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void loadLevels(CompoundTag root) {
		server.setProfilePermissions(PROFILE, root.getInt("permissionLevel"));
		CompoundTag levels = root.getCompound("levels");
		for (ServerLevel level : server.getAllLevels()) {
			CompoundTag levelTag = levels.getCompound(level.dimension().location().toString());
			ListTag blocks = levelTag.getList("blocks", 10);
			for (int i = 0; i < blocks.size(); i++) {
				CompoundTag blockTag = blocks.getCompound(i);
				Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockTag.getString("Name")));
				if (block == null)
					continue;
				BlockState state = block.defaultBlockState();
				CompoundTag props = blockTag.getCompound("Properties");
				for (String key : props.getAllKeys()) {
					Property p = block.getStateDefinition().getProperty(key);
					if (p != null)
						state = state.setValue(p, p.parse(props.getString(key)));
				}
				level.setBlock(new BlockPos(blockTag.getInt("x"), blockTag.getInt("y"), blockTag.getInt("z")), state, 3);
			}
			ListTag entities = levelTag.getList("entities", 10);
			for (int i = 0; i < entities.size(); i++) {
				CompoundTag entityTag = entities.getCompound(i);
				EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(entityTag.getString("id")));
				Entity e = type == null ? null : type.create(level);
				if (e != null) {
					e.load(entityTag);
					level.addFreshEntity(e);
				}
			}
		}
	}

	/** One tick of the client: the payloads in flight arrive, then the open screen ticks. */
	private void clientTick() {
		PacketDistributor.flush();
		Screen screen = Minecraft.getInstance().screen;
		if (screen != null)
			screen.tick();
		PacketDistributor.flush();
	}

	/** Acts out one line of input; false ends the session. */
	public boolean act(String line) throws Exception {
		if (line.isEmpty())
			return true;
		String[] words = line.split("\\s+");
		Minecraft mc = Minecraft.getInstance();
		switch (words[0]) {
			case "quit", "exit" -> {
				return false;
			}
			case "help" -> System.out.println("actions: /<command> | screen | click <widget> | type <box> <text> | key <code> | use <x> <y> <z> | interact <entity> | kill <entity> | tick <n> | travel <dimension> | relog | respawn | render <entity> | entities | blocks | console <command> | quit");
			case "screen" -> printScreen();
			case "click" -> {
				AbstractWidget widget = widget(words[1]);
				if (widget != null) {
					for (AbstractWidget other : mc.screen.children())
						other.setFocused(false);
					if (!widget.mouseClicked(widget.getX() + 1, widget.getY() + 1, 0))
						System.out.println("[screen] " + words[1] + " is not shown, nothing happens");
					else if (widget instanceof EditBox)
						widget.setFocused(true);
				}
			}
			case "type" -> {
				if (widget(words[1]) instanceof EditBox box) {
					for (AbstractWidget other : mc.screen.children())
						other.setFocused(false);
					box.setFocused(true);
					box.setValue("");
					String text = line.substring(line.indexOf(words[1]) + words[1].length()).trim();
					for (char c : text.toCharArray())
						mc.screen.charTyped(c, 0);
				} else if (mc.screen != null) {
					System.out.println("[screen] no text box " + words[1]);
				}
			}
			case "key" -> {
				if (mc.screen == null)
					System.out.println("[screen] no screen is open");
				else
					mc.screen.keyPressed(Integer.parseInt(words[1]), 0, 0);
			}
			case "use" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				BlockState state = player.level().getBlockState(pos);
				BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), pos);
				ItemStack held = player.getMainHandItem();
				// The game offers the held stack first, an empty one too.
				ItemInteractionResult itemResult = state.useItemOn(held, player.level(), player, InteractionHand.MAIN_HAND, hit);
				// When the block passes, the held stack does not then get its own turn to act on
				// the block, unlike the game, which tries the item after the block.
				InteractionResult result = itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION ? state.useWithoutItem(player.level(), player, hit) : itemResult.result();
				System.out.println("[server] used " + state + " at " + pos + ": " + result);
			}
			case "interact" -> {
				Entity e = entity(words[1]);
				if (e != null)
					System.out.println("[server] interacted with " + e + ": " + e.interact(player, InteractionHand.MAIN_HAND));
			}
			case "kill" -> {
				Entity e = entity(words[1]);
				if (e != null) {
					e.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, player), Float.MAX_VALUE);
					System.out.println("[server] " + e.getName().getString() + (e.isAlive() ? " survived" : " was slain by " + PROFILE.getName()));
				}
			}
			case "tick" -> {
				int n = words.length > 1 ? Integer.parseInt(words[1]) : 1;
				for (int i = 0; i < n; i++) {
					// Server and client tick one after the other on this thread; in the game the
					// integrated server ticks on a thread of its own.
					server.tickServer();
					PacketDistributor.flush();
					if (mc.player != null)
						mc.player.tick();
					clientTick();
				}
			}
			case "travel" -> {
				ServerLevel target = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(words[1])));
				if (target == null)
					System.out.println("[server] no dimension " + words[1] + "; there are " + server.getAllLevelKeys());
				else
					player.teleportTo(target, player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
			}
			case "relog" -> {
				logout();
				login();
			}
			case "respawn" -> respawn();
			case "render" -> {
				Entity e = entity(words[1]);
				if (e != null)
					EntityRenderDispatcher.renderForConsole(e).forEach(l -> System.out.println("[render] " + l));
			}
			case "entities" -> player.level().getAllEntities().forEach(e -> System.out.println("[server] " + e.getId() + ": " + e));
			case "blocks" -> player.level().getBlocks().forEach((pos, state) -> System.out.println("[server] " + pos + ": " + state));
			case "console" -> server.getCommands().performPrefixedCommand(new net.minecraft.commands.CommandSourceStack(m -> System.out.println("[console] " + m.getString()), player.position(), player.getRotationVector(), player.serverLevel(), 4, "Server",
					net.minecraft.network.chat.Component.literal("Server"), server, null), line.substring(8).trim());
			default -> {
				if (line.startsWith("/"))
					server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
				else
					System.out.println("Unknown action '" + words[0] + "'; type help");
			}
		}
		clientTick();
		return true;
	}

	/** The player dies and respawns at the overworld's spawn; what the game keeps through death comes along. */
	public void respawn() {
		if (player.isAlive())
			player.hurt(new DamageSource(DamageTypes.GENERIC, null), Float.MAX_VALUE);
		ServerPlayer old = player;
		old.level().removeEntity(old);
		server.getPlayerList().getPlayers().remove(old);
		// The new player starts at a fixed overworld point, not at a bed or respawn point, and
		// only copy-on-death attachments come along: no PlayerEvent.Clone is posted and the
		// inventory is not kept under keepInventory, unlike the game.
		player = new ServerPlayer(server, server.overworld(), PROFILE);
		old.copyAttachmentsOnDeath(player);
		player.moveTo(0.5, 64, 0.5, 0, 0);
		player.setGameMode(old.gameMode());
		server.overworld().addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		Minecraft.getInstance().handleRespawnInLevel(Level.OVERWORLD, 0.5, 64, 0.5);
		System.out.println("[server] " + PROFILE.getName() + " respawned");
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		PacketDistributor.flush();
	}

	private Entity entity(String ref) {
		for (ServerLevel level : server.getAllLevels()) {
			for (Entity e : level.getAllEntities()) {
				ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
				if (ref.equals(String.valueOf(e.getId())) || type != null && (ref.equals(type.toString()) || ref.equals(type.getPath())))
					return e;
			}
		}
		System.out.println("[server] no entity '" + ref + "'; see entities");
		return null;
	}

	private AbstractWidget widget(String name) throws IllegalAccessException {
		Screen screen = Minecraft.getInstance().screen;
		if (screen == null) {
			System.out.println("[screen] no screen is open");
			return null;
		}
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				if (f.get(screen) instanceof AbstractWidget widget)
					return widget;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		System.out.println("[screen] no widget " + name + " on " + screen.getClass().getSimpleName());
		return null;
	}

	/** Prints the open screen as drawn: its images and text, then each widget that draws something. */
	public void printScreen() throws IllegalAccessException {
		Screen screen = Minecraft.getInstance().screen;
		if (screen == null) {
			System.out.println("[screen] no screen is open");
			return;
		}
		System.out.println("[screen] " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
		for (String line : drawnLines(screen))
			System.out.println("[screen]   " + line);
	}

	/** What the screen draws, each widget's drawing labelled with its field name. */
	public static List<String> drawnLines(Screen screen) throws IllegalAccessException {
		List<String> lines = new ArrayList<>();
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, -1, -1, 0);
		java.util.Map<AbstractWidget, String> names = new java.util.HashMap<>();
		for (Class<?> c = screen.getClass(); c != Screen.class && c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields()) {
				f.setAccessible(true);
				if (AbstractWidget.class.isAssignableFrom(f.getType()) && f.get(screen) instanceof AbstractWidget widget)
					names.put(widget, f.getName());
			}
		List<String> widgetDrawing = new ArrayList<>();
		for (AbstractWidget widget : screen.children()) {
			GuiGraphics g = new GuiGraphics();
			widget.render(g, -1, -1, 0);
			for (String d : g.drawn())
				widgetDrawing.add(names.getOrDefault(widget, "widget") + ": " + d);
		}
		for (String d : graphics.drawn())
			if (!widgetDrawing.stream().anyMatch(wd -> wd.endsWith(": " + d)))
				lines.add(d);
		lines.addAll(widgetDrawing);
		return lines;
	}
}
