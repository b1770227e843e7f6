/*
 * Builds a text label showing the entity's maximum race mana.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ManaValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// getValue includes modifiers, so a value of 120 shows as "Mana: 120.0". For a non-living
		// entity or one without the attribute, the int 0 is promoted to double and the label reads
		// "Mana: 0.0".
		return "Mana: " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(CreracesModAttributes.MAX_RACE_MANA) ? _livEnt.getAttribute(CreracesModAttributes.MAX_RACE_MANA).getValue() : 0);
	}
}
