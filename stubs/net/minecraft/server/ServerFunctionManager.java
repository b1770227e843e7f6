// Stand-in for Minecraft's ServerFunctionManager: loads data/<ns>/function/<path>.mcfunction from the mods' data and
// runs its lines as commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.functions.CommandFunction;
import net.minecraft.resources.ResourceLocation;

public class ServerFunctionManager {
	private final MinecraftServer server;

	ServerFunctionManager(MinecraftServer server) {
		this.server = server;
	}

	public Optional<CommandFunction<CommandSourceStack>> get(ResourceLocation id) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/function/" + id.getPath() + ".mcfunction")) {
			if (in == null)
				return Optional.empty();
			List<String> lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).toList();
			return Optional.of(new CommandFunction<>(id, lines));
		} catch (IOException e) {
			return Optional.empty();
		}
	}

	public void execute(CommandFunction<CommandSourceStack> function, CommandSourceStack source) {
		// Lines go through performPrefixedCommand, so a leading slash is dropped, where the game
		// refuses function lines that start with one.
		function.lines().forEach(line -> server.getCommands().performPrefixedCommand(source, line));
	}
}
