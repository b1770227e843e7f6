package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class AggressiveModeReturnProcedure {
	/**
	 * Guards the goals that run only in aggressive mode (1).
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getPersistentData().getDouble("mode") == 1;
	}
}
