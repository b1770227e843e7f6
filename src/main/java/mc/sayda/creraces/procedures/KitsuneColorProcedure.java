/*
 * Applies the same color tint to the tails and then to the ears through MirrorTintProcedure.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class KitsuneColorProcedure {
	public static void execute(Entity entity, String color) {
		if (entity == null)
			return;
		MirrorTintProcedure.execute(entity, "tails", color);
		MirrorTintProcedure.execute(entity, "ears", color);
	}
}
