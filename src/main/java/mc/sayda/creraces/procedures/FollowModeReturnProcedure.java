package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class FollowModeReturnProcedure {
	/**
	 * Guards following the owner: it runs in every mode but aggressive (1), where the summon holds
	 * its ground and fights.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity.getPersistentData().getDouble("mode") != 1;
	}
}
