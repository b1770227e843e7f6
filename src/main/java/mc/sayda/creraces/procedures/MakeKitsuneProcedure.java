/*
 * Turns the entity into a Kitsune. It first stores the race name and the chosen-race flag in its
 * player variables, syncing after each. It then copies eight values from
 * KitsuneCommonConfiguration onto attribute base values: five cooldown maxima, max health, height
 * and width. The config is read at call time, so calling this again re-applies whatever the config
 * holds then.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class MakeKitsuneProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "Kitsune";
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
		// Cooldown maxima from the config; HP, height and width are modifiers over 20 / 1.0 / 1.0.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(CreracesModAttributes.MAX_PASSIVE_CD))
			_livingEntity0.getAttribute(CreracesModAttributes.MAX_PASSIVE_CD).setBaseValue((double) KitsuneCommonConfiguration.KITSUNEPASSIVE.get());
		// Each assignment checks for a living entity that has the attribute; a missing attribute
		// skips only that one step, and the remaining steps still run.
		if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(CreracesModAttributes.MAX_A1_CD))
			_livingEntity1.getAttribute(CreracesModAttributes.MAX_A1_CD).setBaseValue((double) KitsuneCommonConfiguration.KITSUNEA1.get());
		// Cooldowns are copied without an offset; for example, KITSUNEA2 = 60 gives a base of 60.
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(CreracesModAttributes.MAX_A2_CD))
			_livingEntity2.getAttribute(CreracesModAttributes.MAX_A2_CD).setBaseValue((double) KitsuneCommonConfiguration.KITSUNEA2.get());
		// setBaseValue overwrites the previous base, so repeated calls give the same result
		// instead of accumulating.
		if (entity instanceof LivingEntity _livingEntity3 && _livingEntity3.getAttributes().hasAttribute(CreracesModAttributes.MAX_A3_CD))
			_livingEntity3.getAttribute(CreracesModAttributes.MAX_A3_CD).setBaseValue((double) KitsuneCommonConfiguration.KITSUNEA3.get());
		// The A4 maximum is copied directly, like the other cooldowns.
		if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(CreracesModAttributes.MAX_A4_CD))
			_livingEntity4.getAttribute(CreracesModAttributes.MAX_A4_CD).setBaseValue((double) KitsuneCommonConfiguration.KITSUNEA4.get());
		// Worked example: KITSUNEHP = 2 gives a base max health of 22, and KITSUNEHP = -4 gives
		// 16. Any attribute modifiers still stack on this base.
		if (entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity5.getAttribute(Attributes.MAX_HEALTH).setBaseValue((20 + (double) KitsuneCommonConfiguration.KITSUNEHP.get()));
		// Height example: KITSUNEHEIGHT = -0.1 gives a base of 0.9, and 0 leaves it at 1.0.
		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(CreracesModAttributes.HEIGHT))
			_livingEntity6.getAttribute(CreracesModAttributes.HEIGHT).setBaseValue((1 + (double) KitsuneCommonConfiguration.KITSUNEHEIGHT.get()));
		// Width applies the same 1 + config rule; for example, KITSUNEWIDTH = -0.2 gives 0.8.
		if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(CreracesModAttributes.WIDTH))
			_livingEntity7.getAttribute(CreracesModAttributes.WIDTH).setBaseValue((1 + (double) KitsuneCommonConfiguration.KITSUNEWIDTH.get()));
	}
}
