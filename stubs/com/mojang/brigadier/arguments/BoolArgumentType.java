// Stand-in for brigadier's BoolArgumentType: a boolean argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean> {
	public static BoolArgumentType bool() {
		return new BoolArgumentType();
	}

	public static boolean getBool(CommandContext<?> context, String name) {
		return context.getArgument(name, Boolean.class);
	}

	@Override
	public Boolean parse(StringReader reader) throws CommandSyntaxException {
		String word = reader.readUnquotedString();
		try {
			return Boolean.parseBoolean(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid boolean '" + word + "'");
		}
	}
}
