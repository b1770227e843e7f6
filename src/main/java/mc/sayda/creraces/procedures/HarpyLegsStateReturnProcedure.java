/*
 * Labels the legs style as Alternative when raceStyle is exactly legs_alt. Any other value,
 * including another race's style, reads Standard.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class HarpyLegsStateReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle.equals("legs_alt")) {
			return "Legs: Alternative";
		}
		return "Legs: Standard";
	}
}
