/*
 * Draws BabombEntity in two passes. The base pass renders the baked model with babomb.png, and an
 * added layer then redraws the same model with babomb_glow.png. Both passes share one pose stack,
 * so the age scaling from scale also sizes the glow.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mc.sayda.creraces.client.model.Modelbabomb2;
import mc.sayda.creraces.entity.BabombEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class BabombRenderer extends MobRenderer<BabombEntity, Modelbabomb2<BabombEntity>> {
	public BabombRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbabomb2<BabombEntity>(context.bakeLayer(Modelbabomb2.LAYER_LOCATION)), 0.4f);
		// Runs after the base model each frame and reuses the parent model as it is already posed,
		// which keeps the glow aligned with the body.
		this.addLayer(new RenderLayer<BabombEntity, Modelbabomb2<BabombEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("creraces:textures/entities/babomb_glow.png");

			@Override
			public void render(PoseStack ms, MultiBufferSource buffer, int packedLight, BabombEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The eyes render type adds the texture's color on top and ignores world light, so
				// the glow stays bright in darkness.
				VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(ms, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
	}

	@Override
	protected void scale(BabombEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(BabombEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/babomb.png");
	}
}
