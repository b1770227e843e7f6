/*
 * Draws BigBerthaEntity with a model baked from its registered layer, a wide 0.8 shadow radius and
 * a single texture. The pose is scaled by the entity's age scale before the model is drawn.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelbig_bertha2;
import mc.sayda.creraces.entity.BigBerthaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BigBerthaRenderer extends MobRenderer<BigBerthaEntity, Modelbig_bertha2<BigBerthaEntity>> {
	public BigBerthaRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbig_bertha2<BigBerthaEntity>(context.bakeLayer(Modelbig_bertha2.LAYER_LOCATION)),0.8f);
	}

	/**
	 * Multiplies on top of any scaling already in the pose, so a return of 1 leaves the size
	 * unchanged.
	 */
	@Override
	protected void scale(BigBerthaEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BigBerthaEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/big_bertha.png");
	}
}
