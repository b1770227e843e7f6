/*
 * Draws the crawler with the Modelremains2 box, a 0.3-block shadow and the crawler texture,
 * resizing the box by the entity's age scale each frame.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mc.sayda.creraces.client.model.Modelremains2;
import mc.sayda.creraces.entity.CrawlerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CrawlerRenderer extends MobRenderer<CrawlerEntity, Modelremains2<CrawlerEntity>> {
	public CrawlerRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelremains2<CrawlerEntity>(context.bakeLayer(Modelremains2.LAYER_LOCATION)), 0.3f);
	}

	/**
	 * All three axes use the same getAgeScale value, so a value of 0.5 turns the 0.625 x 0.5 block
	 * box into about 0.31 x 0.25. The base renderer applies this scale before its downward shift,
	 * so the box still stands on the ground.
	 */
	@Override
	protected void scale(CrawlerEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(CrawlerEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/crawler.png");
	}
}
