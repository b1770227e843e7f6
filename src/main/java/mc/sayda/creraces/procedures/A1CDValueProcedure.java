/*
 * Returns "A1CD: " followed by the player's UltimateCooldown value, or an empty string for a null
 * entity.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class A1CDValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "A1CD: " + (entity.getData(CreracesModVariables.PLAYER_VARIABLES).UltimateCooldown);
	}
}
