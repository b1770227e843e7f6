/*
 * Shows current health. A non-living entity gets -1, which is widened to float and prints as -1.0.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HPValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "HP: " + (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1);
	}
}
