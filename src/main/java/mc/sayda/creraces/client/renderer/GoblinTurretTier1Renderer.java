/*
 * Draws GoblinTurretTier1Entity with ModelGoblinTurretTier1_2, which GoblinTurretTier1EvilRenderer
 * also uses, so any change to that model's layout must fit both turret textures. Size follows the
 * entity's age scale, and the shadow radius is 0.5.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier1_2;
import mc.sayda.creraces.entity.GoblinTurretTier1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier1Renderer extends MobRenderer<GoblinTurretTier1Entity, ModelGoblinTurretTier1_2<GoblinTurretTier1Entity>> {
	public GoblinTurretTier1Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier1_2<GoblinTurretTier1Entity>(context.bakeLayer(ModelGoblinTurretTier1_2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Runs before the model is drawn; a factor of 0.5 draws the turret at half size on every axis.
	 */
	@Override
	protected void scale(GoblinTurretTier1Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(GoblinTurretTier1Entity entity) {
		return ResourceLocation.parse("creraces:textures/entities/goblin_turret_tier1.png");
	}
}
