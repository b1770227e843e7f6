// Stand-in for Minecraft's MinecraftServer: the levels, players, commands and the tick loop of the world being played.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
	private static MinecraftServer instance;
	private final Path worldFolder;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final ServerFunctionManager functions = new ServerFunctionManager(this);
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final Map<java.util.UUID, Integer> permissions = new java.util.HashMap<>();

	public MinecraftServer(Path worldFolder, Iterable<ResourceKey<Level>> dimensions) {
		this.worldFolder = worldFolder;
		instance = this;
		for (ResourceKey<Level> key : dimensions)
			levels.put(key, new ServerLevel(this, key, worldFolder.resolve("data")));
		net.minecraft.server.commands.GameCommands.register(commands.getDispatcher());
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public static MinecraftServer getInstance() {
		return instance;
	}

	public Path getWorldFolder() {
		return worldFolder;
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public java.util.List<String> getAllLevelKeys() {
		return levels.keySet().stream().map(k -> k.location().toString()).toList();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerFunctionManager getFunctions() {
		return functions;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	/**
	 * Permission levels live only in this in-memory map, defaulting to 0; the game takes them from
	 * its operator list.
	 */
	public int getProfilePermissions(GameProfile profile) {
		return permissions.getOrDefault(profile.getId(), 0);
	}

	public void setProfilePermissions(GameProfile profile, int level) {
		permissions.put(profile.getId(), level);
	}

	/**
	 * A tick here only posts the two events around each level's tick, without the game's other
	 * per-tick work such as saving.
	 */
	public void tickServer() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		for (ServerLevel level : levels.values())
			level.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
	}
}
