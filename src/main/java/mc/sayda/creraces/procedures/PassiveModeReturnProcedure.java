package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class PassiveModeReturnProcedure {
	/**
	 * Guards the fighting goals: they may run in every mode but passive (2).
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getPersistentData().getDouble("mode") != 2;
	}
}
