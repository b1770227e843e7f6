/*
 * Returns "AT: " followed by the attack speed attribute value. It falls back to 0 for non-living
 * entities or ones missing the attribute, and returns "" for null.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ATValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "AT: " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livEnt.getAttribute(Attributes.ATTACK_SPEED).getValue() : 0);
	}
}
