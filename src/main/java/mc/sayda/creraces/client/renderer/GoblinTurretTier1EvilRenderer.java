/*
 * Draws GoblinTurretTier1EvilEntity with the same ModelGoblinTurretTier1_2 geometry as
 * GoblinTurretTier1Renderer but its own texture, so the two differ only in skin. The pose is
 * resized by the entity's age scale, and the shadow radius is 0.5.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier1_2;
import mc.sayda.creraces.entity.GoblinTurretTier1EvilEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier1EvilRenderer extends MobRenderer<GoblinTurretTier1EvilEntity, ModelGoblinTurretTier1_2<GoblinTurretTier1EvilEntity>> {
	public GoblinTurretTier1EvilRenderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier1_2<GoblinTurretTier1EvilEntity>(context.bakeLayer(ModelGoblinTurretTier1_2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * All three axes get the same factor, so proportions are kept while the size changes.
	 */
	@Override
	protected void scale(GoblinTurretTier1EvilEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(GoblinTurretTier1EvilEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/goblin_turret_tier1_evil.png");
	}
}
