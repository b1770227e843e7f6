/*
 * Draws RatkinEntity in two passes: first the baked Modelratkin2 with ratkin.png, then a render
 * layer that draws the same model again with ratkin_e.png. Both passes use one pose stack, so
 * scale's age-based resizing applies to each.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mc.sayda.creraces.client.model.Modelratkin2;
import mc.sayda.creraces.entity.RatkinEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class RatkinRenderer extends MobRenderer<RatkinEntity, Modelratkin2<RatkinEntity>> {
	public RatkinRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelratkin2<RatkinEntity>(context.bakeLayer(Modelratkin2.LAYER_LOCATION)), 0.5f);
		this.addLayer(new RenderLayer<RatkinEntity, Modelratkin2<RatkinEntity>>(this) {
			// Parsed once when the layer is built and reused on every frame.
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("creraces:textures/entities/ratkin_e.png");

			@Override
			public void render(PoseStack ms, MultiBufferSource buffer, int packedLight, RatkinEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// eyes draws the texture additively and without world lighting, so its lit pixels
				// glow in the dark while black pixels add nothing.
				VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				// The parent model is already posed for this frame, so the overlay moves with the
				// body.
				this.getParentModel().renderToBuffer(ms, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
	}

	@Override
	protected void scale(RatkinEntity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(RatkinEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/ratkin.png");
	}
}
