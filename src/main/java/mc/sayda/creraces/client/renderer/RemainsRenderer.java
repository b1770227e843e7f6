/*
 * Draws RemainsEntity with Modelremains2 baked from its registered layer, a 0.5 shadow radius and
 * remains.png. RemainsUndeadRenderer uses the same model with another texture. scale resizes the
 * pose by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelremains2;
import mc.sayda.creraces.entity.RemainsEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RemainsRenderer extends MobRenderer<RemainsEntity, Modelremains2<RemainsEntity>> {
	public RemainsRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelremains2<RemainsEntity>(context.bakeLayer(Modelremains2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Uses the same factor on each axis, so a factor of 2 doubles every dimension.
	 */
	@Override
	protected void scale(RemainsEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(RemainsEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/remains.png");
	}
}
