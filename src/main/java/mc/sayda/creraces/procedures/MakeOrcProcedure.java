/*
 * Marks the entity as an Orc by storing the race name and the chosen-race flag, syncing after
 * each. It then sets fixed base values for attack damage and for the mod's defense attribute.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class MakeOrcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.RaceString = "Orc";
			_vars.syncPlayerVariables(entity);
		}
		{
			CreracesModVariables.PlayerVariables _vars = entity.getData(CreracesModVariables.PLAYER_VARIABLES);
			_vars.HasChoosenRace = true;
			_vars.syncPlayerVariables(entity);
		}
		// The base attack damage becomes 3 (a player's default base is 1). Because setBaseValue
		// overwrites the base, running this again does not raise it further.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity0.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3);
		// The defense base is set to the constant 1.25; the step is skipped if the entity has no
		// such attribute.
		if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(CreracesModAttributes.DEFENSE))
			_livingEntity1.getAttribute(CreracesModAttributes.DEFENSE).setBaseValue(1.25);
	}
}
