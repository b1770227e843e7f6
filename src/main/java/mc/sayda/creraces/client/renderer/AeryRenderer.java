/*
 * Draws AeryEntity on the client: the constructor bakes the model from its registered layer and
 * sets a 0.3 shadow radius, scale resizes the pose by the entity's age scale, and one texture
 * serves every instance.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelaery2;
import mc.sayda.creraces.entity.AeryEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AeryRenderer extends MobRenderer<AeryEntity, Modelaery2<AeryEntity>> {
	public AeryRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelaery2<AeryEntity>(context.bakeLayer(Modelaery2.LAYER_LOCATION)), 0.3f);
	}

	/**
	 * Applies getAgeScale equally on all three axes, so a return of 0.5 halves every dimension.
	 */
	@Override
	protected void scale(AeryEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(AeryEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/aery.png");
	}
}
