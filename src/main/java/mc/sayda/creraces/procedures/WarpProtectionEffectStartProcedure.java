/*
 * Turns gravity off for the entity; WarpProtectionEffectEndsProcedure turns it back on.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class WarpProtectionEffectStartProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setNoGravity(true);
	}
}
