/*
 * Command handler that resets the target's max health to 20 and the mod's height, width, defense,
 * mining speed, jump height and fall speed attributes to 1. Each attribute is set only when the
 * target is a living entity that has that attribute.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ResetRaceAttributesProcedure {
	/**
	 * The target argument is resolved again for each attribute. If it cannot be resolved, every
	 * lookup returns null, no instanceof test passes, and nothing changes.
	 */
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		// Max health and the scale attributes that the Make procedures change go back to 20 / 1.0.
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity0.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
		// Each scale attribute is set back to a base of 1 on its own; the hasAttribute check skips
		// any the target lacks.
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(CreracesModAttributes.HEIGHT))
			_livingEntity1.getAttribute(CreracesModAttributes.HEIGHT).setBaseValue(1);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(CreracesModAttributes.WIDTH))
			_livingEntity2.getAttribute(CreracesModAttributes.WIDTH).setBaseValue(1);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity3 && _livingEntity3.getAttributes().hasAttribute(CreracesModAttributes.DEFENSE))
			_livingEntity3.getAttribute(CreracesModAttributes.DEFENSE).setBaseValue(1);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(CreracesModAttributes.MINING_SPEED))
			_livingEntity4.getAttribute(CreracesModAttributes.MINING_SPEED).setBaseValue(1);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(CreracesModAttributes.JUMP_HEIGHT))
			_livingEntity5.getAttribute(CreracesModAttributes.JUMP_HEIGHT).setBaseValue(1);
		if (commandParameterEntity(arguments, "target") instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(CreracesModAttributes.FALL_SPEED))
			_livingEntity6.getAttribute(CreracesModAttributes.FALL_SPEED).setBaseValue(1);
	}

	/**
	 * Returns the entity bound to the named argument. If EntityArgument throws, for example
	 * because the selector matched no entity, it prints the stack trace and returns null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
