/*
 * Builds the label text that shows the world's TotalGates map variable, read through MapVariables
 * for the given level.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.level.LevelAccessor;

public class TotalGatesValueProcedure {
	public static String execute(LevelAccessor world) {
		return "TotalGates: " + (CreracesModVariables.MapVariables.get(world).TotalGates);
	}
}
