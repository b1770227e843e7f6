/*
 * Returns the entity it is given unchanged, so null comes back as null.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class ShowPlayerProcedure {
	public static Entity execute(Entity entity) {
		return entity;
	}
}
