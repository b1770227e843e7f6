/*
 * Draws GoblinTurretTier2Entity with its own ModelGoblinTurretTier2_2, baked from the registered
 * layer, with a 0.5 shadow radius and one texture for every instance. scale resizes the pose by
 * the entity's age scale before the model renders.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.ModelGoblinTurretTier2_2;
import mc.sayda.creraces.entity.GoblinTurretTier2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinTurretTier2Renderer extends MobRenderer<GoblinTurretTier2Entity, ModelGoblinTurretTier2_2<GoblinTurretTier2Entity>> {
	public GoblinTurretTier2Renderer(EntityRendererProvider.Context context) {
		super(context, new ModelGoblinTurretTier2_2<GoblinTurretTier2Entity>(context.bakeLayer(ModelGoblinTurretTier2_2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	protected void scale(GoblinTurretTier2Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	/**
	 * The location is parsed on every call, so a malformed string would throw while rendering
	 * rather than when the renderer is built.
	 */
	@Override
	public ResourceLocation getTextureLocation(GoblinTurretTier2Entity entity) {
		return ResourceLocation.parse("creraces:textures/entities/goblin_turret_tier2.png");
	}
}
