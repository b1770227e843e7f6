/*
 * Returns true only when the entity is not null, its player variables show no race chosen yet, and
 * the dryad allow setting is on.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AllowSelectDryadProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenRace && NymphCommonConfiguration.DRYADALLOW.get();
	}
}
