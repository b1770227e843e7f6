/*
 * Sets base values on a living entity: max health to 40, and the mod's height and width attributes
 * to 1.2 each.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModAttributes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GolemAttributesProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The golem is sturdier and larger than the base 20 HP / 1.0 scale.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity0.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40);
		// Each attribute is checked on its own, so a missing height attribute does not stop the
		// width from being set. Only base values change, so existing modifiers still apply on top.
		if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(CreracesModAttributes.HEIGHT))
			_livingEntity1.getAttribute(CreracesModAttributes.HEIGHT).setBaseValue(1.2);
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(CreracesModAttributes.WIDTH))
			_livingEntity2.getAttribute(CreracesModAttributes.WIDTH).setBaseValue(1.2);
	}
}
