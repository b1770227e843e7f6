/*
 * Builds the debug line "raceStyle2: " plus the player's raceStyle2 variable. A null entity gives
 * an empty string.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class RaceStyle2ValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "raceStyle2: " + (entity.getData(CreracesModVariables.PLAYER_VARIABLES).raceStyle2);
	}
}
