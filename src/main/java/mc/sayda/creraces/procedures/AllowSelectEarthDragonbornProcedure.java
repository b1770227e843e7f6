/*
 * Returns true only when the entity is not null, its player variables show no race chosen yet, and
 * the earth dragonborn allow setting is on.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class AllowSelectEarthDragonbornProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getData(CreracesModVariables.PLAYER_VARIABLES)).HasChoosenRace && DragonbornCommonConfiguration.EARTHALLOW.get();
	}
}
