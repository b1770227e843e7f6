/*
 * Turns gravity back on for the entity; a null entity is ignored.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class WarpProtectionEffectEndsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setNoGravity(false);
	}
}
