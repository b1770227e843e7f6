/*
 * Renders the earth elemental with the model baked from Modeliron_golem2's layer key, a 0.7-block
 * shadow and a fixed texture, scaling the model by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.EarthElementalEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class EarthElementalRenderer extends MobRenderer<EarthElementalEntity, Modeliron_golem2<EarthElementalEntity>> {
	public EarthElementalRenderer(EntityRendererProvider.Context context) {
		super(context, new Modeliron_golem2<EarthElementalEntity>(context.bakeLayer(Modeliron_golem2.LAYER_LOCATION)), 0.7f);
	}

	/**
	 * The same factor is applied on x, y and z, so proportions hold. This runs before the base
	 * renderer lowers the model to the feet, so a smaller scale shrinks it toward the ground
	 * instead of leaving it floating.
	 */
	@Override
	protected void scale(EarthElementalEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(EarthElementalEntity entity) {
		// One texture serves every earth elemental, looked up under the creraces namespace.
		return ResourceLocation.parse("creraces:textures/entities/earth_elemental.png");
	}
}
