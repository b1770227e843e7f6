/*
 * Draws the troll pillar with the model baked from Modelpoison_emitter2's key, a 0.5-block shadow
 * and the troll pillar texture, scaled each frame by the entity's age scale.
 * ToriiGateLocatorRenderer shares the same baked layer.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelpoison_emitter2;
import mc.sayda.creraces.entity.TrollPillarEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TrollPillarRenderer extends MobRenderer<TrollPillarEntity, Modelpoison_emitter2<TrollPillarEntity>> {
	public TrollPillarRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelpoison_emitter2<TrollPillarEntity>(context.bakeLayer(Modelpoison_emitter2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * The same factor on x, y and z preserves the shape. Applying it before the base renderer
	 * lowers the model keeps the feet on the ground line.
	 */
	@Override
	protected void scale(TrollPillarEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(TrollPillarEntity entity) {
		// This texture is the only difference in look from the torii gate locator.
		return ResourceLocation.parse("creraces:textures/entities/troll_pillar.png");
	}
}
