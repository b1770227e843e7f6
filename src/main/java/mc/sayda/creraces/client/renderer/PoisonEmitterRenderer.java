/*
 * Draws PoisonEmitterEntity with Modelpoison_emitter2 baked from its registered layer, a 0.5
 * shadow radius and the poison_emitter.png texture, which PoisonEmitterMobileRenderer also uses.
 * scale resizes the pose by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelpoison_emitter2;
import mc.sayda.creraces.entity.PoisonEmitterEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PoisonEmitterRenderer extends MobRenderer<PoisonEmitterEntity, Modelpoison_emitter2<PoisonEmitterEntity>> {
	public PoisonEmitterRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpoison_emitter2<PoisonEmitterEntity>(context.bakeLayer(Modelpoison_emitter2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The factor multiplies the current pose, so it compounds with any scaling the base renderer
	 * applied first.
	 */
	@Override
	protected void scale(PoisonEmitterEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(PoisonEmitterEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/poison_emitter.png");
	}
}
