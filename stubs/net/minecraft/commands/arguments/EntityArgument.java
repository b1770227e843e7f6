// Stand-in for Minecraft's EntityArgument: a command argument naming entities with a selector.
package net.minecraft.commands.arguments;

import java.util.Collection;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

/**
 * entity(), entities() and players() build the same argument here, so none limits results to one
 * entity or to players as the game's do.
 */
public class EntityArgument implements ArgumentType<EntitySelector> {
	public static EntityArgument entity() {
		return new EntityArgument();
	}

	public static EntityArgument entities() {
		return new EntityArgument();
	}

	public static EntityArgument players() {
		return new EntityArgument();
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
		if (found.isEmpty())
			throw new CommandSyntaxException("No entity was found");
		return found;
	}

	@Override
	public EntitySelector parse(StringReader reader) {
		return new EntitySelector(reader.readUnquotedString());
	}
}
