/*
 * Returns "AD: " followed by the attack damage attribute value. A non-living entity, or one
 * without that attribute, shows 0, and a null entity gives "".
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ADValueProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "AD: " + (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0);
	}
}
