// Stand-in for brigadier's CommandDispatcher: the command tree; parses a line along it and runs the command found.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			reader.skipWhitespace();
			int start = reader.getCursor();
			CommandNode<S> next = null;
			String word = reader.readUnquotedString();
			CommandNode<S> literal = node.getChild(word);
			if (literal != null && literal.requirement.test(source)) {
				next = literal;
			} else {
				// Argument children are tried in order and the first that parses wins, unlike
				// brigadier, which parses each fitting branch and keeps the best.
				for (CommandNode<S> child : node.children) {
					if (child.isLiteral() || !child.requirement.test(source))
						continue;
					reader.setCursor(start);
					try {
						arguments.put(child.name, child.type.parse(reader));
						next = child;
						break;
					} catch (CommandSyntaxException e) {
						reader.setCursor(start);
						if (node.children.stream().filter(c -> !c.isLiteral()).count() == 1)
							throw e;
					}
				}
			}
			if (next == null)
				throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
			node = next;
		}
		if (node == root || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.command.run(new CommandContext<>(source, input, arguments));
	}
}
