/*
 * Draws Titan2Entity in two passes over the Modeliron_golem2 model. The base pass uses titan.png,
 * which Titan3Renderer shares, and an added layer redraws the model with titan_2.png, the only
 * texture that differs between the two renderers. The shadow radius is 1, and scale resizes the
 * pose before both passes.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.Titan2Entity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class Titan2Renderer extends MobRenderer<Titan2Entity, Modeliron_golem2<Titan2Entity>> {
	public Titan2Renderer(EntityRendererProvider.Context context) {
		super(context, new Modeliron_golem2<Titan2Entity>(context.bakeLayer(Modeliron_golem2.LAYER_LOCATION)), 1f);
		// Layers run after the base model in the same pose, so this one lines up with the body and
		// inherits its scaling.
		this.addLayer(new RenderLayer<Titan2Entity, Modeliron_golem2<Titan2Entity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("creraces:textures/entities/titan_2.png");

			@Override
			public void render(PoseStack ms, MultiBufferSource buffer, int packedLight, Titan2Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// The eyes type blends additively and skips world lighting, so titan_2.png stays
				// bright in darkness.
				VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(ms, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
	}

	@Override
	protected void scale(Titan2Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(Titan2Entity entity) {
		return ResourceLocation.parse("creraces:textures/entities/titan.png");
	}
}
