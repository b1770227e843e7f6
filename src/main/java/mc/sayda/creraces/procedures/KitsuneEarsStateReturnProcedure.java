/*
 * Labels the ears style as Alternative when raceStyle3 is exactly ears_alt; any other value reads
 * Standard.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class KitsuneEarsStateReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(CreracesModVariables.PLAYER_VARIABLES)).raceStyle3.equals("ears_alt")) {
			return "Ears: Alternative";
		}
		return "Ears: Standard";
	}
}
