/*
 * Shows the value of the max race grit attribute. Entities that are not living, or that lack the
 * attribute, show 0 instead.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GritValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The ternary mixes a double with the int 0, so the fallback is widened and prints as 0.0.
		return "Grit: " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_GRIT) ? _livEnt.getAttribute(CreracesModAttributes.MAX_RACE_GRIT).getValue() : 0);
	}
}
