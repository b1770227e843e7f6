/*
 * Returns a display label for the entity's tails style: "Tails: Alternative" when raceStyle2 is
 * "tails_alt", "Tails: Standard" otherwise, and an empty string for a null entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class KitsuneTailsStateReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle2.equals("tails_alt")) {
			return "Tails: Alternative";
		}
		return "Tails: Standard";
	}
}
