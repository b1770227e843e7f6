// Stand-in for NeoForge's EntityAttributeModificationEvent: posted on the mod bus to give existing entity types (the player) more attributes.
package net.neoforged.neoforge.event.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
	// The type's supplier is rebuilt with the attribute added at its default value.
	public void add(EntityType<? extends LivingEntity> entityType, Holder<Attribute> attribute) {
		AttributeSupplier.Builder builder = AttributeSupplier.builder();
		for (AttributeInstance instance : new AttributeMap(DefaultAttributes.getSupplier(entityType)).getInstances())
			builder.add(instance.getAttribute(), instance.getBaseValue());
		DefaultAttributes.SUPPLIERS.put(entityType, builder.add(attribute).build());
	}
}
