/*
 * Builds the debug line "raceStyle3: " plus the player's raceStyle3 variable. A null entity gives
 * an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class RaceStyle3ValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "raceStyle3: " + (entity.getData(CreracesModVariables.PLAYER_VARIABLES).raceStyle3);
	}
}
