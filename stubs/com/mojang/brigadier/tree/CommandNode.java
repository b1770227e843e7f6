// Stand-in for brigadier's CommandNode: a literal word or an argument, with its children, requirement and command.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

public class CommandNode<S> {
	public final String name;
	public final ArgumentType<?> type;
	public final List<CommandNode<S>> children = new ArrayList<>();
	public Predicate<S> requirement = s -> true;
	public Command<S> command;

	public CommandNode(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public boolean isLiteral() {
		return type == null;
	}

	public CommandNode<S> getChild(String literal) {
		for (CommandNode<S> c : children)
			if (c.isLiteral() && c.name.equals(literal))
				return c;
		return null;
	}

	public void addChild(CommandNode<S> node) {
		// Only literals merge by name here, where brigadier merges any child with the same name;
		// the requirement is also replaced here, which brigadier leaves alone.
		CommandNode<S> existing = node.isLiteral() ? getChild(node.name) : null;
		if (existing != null) {
			node.children.forEach(existing::addChild);
			if (node.command != null)
				existing.command = node.command;
			existing.requirement = node.requirement;
		} else {
			children.add(node);
		}
	}
}
