/*
 * Draws the torii gate locator using the model baked from Modelpoison_emitter2's layer key, with a
 * 0.5-block shadow and its own texture, sized each frame by the entity's age scale.
 * TrollPillarRenderer uses the same layer with a different texture.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelpoison_emitter2;
import mc.sayda.creraces.entity.ToriiGateLocatorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ToriiGateLocatorRenderer extends MobRenderer<ToriiGateLocatorEntity, Modelpoison_emitter2<ToriiGateLocatorEntity>> {
	public ToriiGateLocatorRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpoison_emitter2<ToriiGateLocatorEntity>(context.bakeLayer(Modelpoison_emitter2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The uniform scale keeps the model's proportions. It is applied before the base renderer's
	 * downward shift, so the model stays grounded at any scale.
	 */
	@Override
	protected void scale(ToriiGateLocatorEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(ToriiGateLocatorEntity entity) {
		// This texture is used for every instance.
		return ResourceLocation.parse("creraces:textures/entities/torii_gate_locator.png");
	}
}
