// Stand-in for Minecraft's Commands: the server's command tree. A line whose first word no command of this game or
// mod has (another mod's, such as twilightlib or scale) is printed as the server console shows it, not run.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performCommand(source, command.startsWith("/") ? command.substring(1) : command);
	}

	public void performCommand(CommandSourceStack source, String command) {
		String root = new StringReader(command).readUnquotedString();
		// Only sources backed by CommandSource.NULL skip an unknown first word this way; the game
		// instead fails such a line with an unknown-command syntax error.
		if (dispatcher.getRoot().getChild(root) == null && source.getSource() == CommandSource.NULL) {
			System.out.println("[Server] " + (source.getEntity() != null ? "[as " + source.getEntity().getName().getString() + "] " : "") + "/" + command);
			return;
		}
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
			source.sendFailure(Component.literal(command + "<--[HERE]"));
		} catch (RuntimeException e) {
			System.err.println("Command exception: /" + command);
			e.printStackTrace();
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
		}
	}
}
