/*
 * Draws RemainsUndeadEntity with the Modelremains2 geometry it shares with RemainsRenderer, so
 * only the remains_undead.png texture tells the two apart. The shadow radius is 0.5, and scale
 * resizes the pose by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelremains2;
import mc.sayda.creraces.entity.RemainsUndeadEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RemainsUndeadRenderer extends MobRenderer<RemainsUndeadEntity, Modelremains2<RemainsUndeadEntity>> {
	public RemainsUndeadRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelremains2<RemainsUndeadEntity>(context.bakeLayer(Modelremains2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Applied before the model renders and after the base renderer's own transforms.
	 */
	@Override
	protected void scale(RemainsUndeadEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(RemainsUndeadEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/remains_undead.png");
	}
}
