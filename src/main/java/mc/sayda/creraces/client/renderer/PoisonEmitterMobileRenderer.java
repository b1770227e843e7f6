/*
 * Draws PoisonEmitterMobileEntity with the Modelpoison_emitter_wheel2 model but the same
 * poison_emitter.png texture as PoisonEmitterRenderer, so that texture's layout has to suit the UV
 * maps of both models. The pose is scaled by the entity's age scale, and the shadow radius is 0.5.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelpoison_emitter_wheel2;
import mc.sayda.creraces.entity.PoisonEmitterMobileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PoisonEmitterMobileRenderer extends MobRenderer<PoisonEmitterMobileEntity, Modelpoison_emitter_wheel2<PoisonEmitterMobileEntity>> {
	public PoisonEmitterMobileRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpoison_emitter_wheel2<PoisonEmitterMobileEntity>(context.bakeLayer(Modelpoison_emitter_wheel2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void scale(PoisonEmitterMobileEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	/**
	 * Editing this texture also changes how PoisonEmitterEntity looks.
	 */
	@Override
	public ResourceLocation getTextureLocation(PoisonEmitterMobileEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/poison_emitter.png");
	}
}
