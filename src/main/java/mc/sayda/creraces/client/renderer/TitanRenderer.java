/*
 * Renders the titan with the model baked from Modeliron_golem2's key, a full 1-block shadow and a
 * fixed texture, scaled each frame by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.TitanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TitanRenderer extends MobRenderer<TitanEntity, Modeliron_golem2<TitanEntity>> {
	public TitanRenderer(EntityRendererProvider.Context context) {
		super(context, new Modeliron_golem2<TitanEntity>(context.bakeLayer(Modeliron_golem2.LAYER_LOCATION)), 1f);
	}

	/**
	 * One factor is used on all three axes. Because the base renderer scales before shifting the
	 * model down to the feet, the model shrinks toward the ground line and stays standing on it.
	 */
	@Override
	protected void scale(TitanEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(TitanEntity entity) {
		// This is the only texture for every titan.
		return ResourceLocation.parse("creraces:textures/entities/titan.png");
	}
}
