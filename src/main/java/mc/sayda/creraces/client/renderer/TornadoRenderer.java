/*
 * Renders the tornado with the rolling_barrel2 cube, a 0.5-block shadow and the tornado texture,
 * scaling it by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.rolling_barrel2;
import mc.sayda.creraces.entity.TornadoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TornadoRenderer extends MobRenderer<TornadoEntity, rolling_barrel2<TornadoEntity>> {
	public TornadoRenderer(EntityRendererProvider.Context context) {
		super(context, new rolling_barrel2<TornadoEntity>(context.bakeLayer(rolling_barrel2.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * All axes take the same factor, so at 0.5 the 0.8125-block cube draws about 0.41 blocks on
	 * each side. The scale runs before the downward shift, so the cube still rests on the ground.
	 */
	@Override
	protected void scale(TornadoEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(TornadoEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/tornado.png");
	}
}
