/*
 * Draws Titan3Entity with Modeliron_golem2 in two passes. The body uses titan.png, the same base
 * texture as Titan2Renderer, and a layer then redraws the model with titan_3.png. That layer
 * texture is what sets this renderer apart from Titan2Renderer. The shadow radius is 1, and scale
 * resizes the pose by the entity's age scale.
 */
package mc.sayda.creraces.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mc.sayda.creraces.client.model.Modeliron_golem2;
import mc.sayda.creraces.entity.Titan3Entity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class Titan3Renderer extends MobRenderer<Titan3Entity, Modeliron_golem2<Titan3Entity>> {
	public Titan3Renderer(EntityRendererProvider.Context context) {
		super(context, new Modeliron_golem2<Titan3Entity>(context.bakeLayer(Modeliron_golem2.LAYER_LOCATION)), 1f);
		this.addLayer(new RenderLayer<Titan3Entity, Modeliron_golem2<Titan3Entity>>(this) {
			// Parsed once when the layer is created, not on each frame.
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("creraces:textures/entities/titan_3.png");

			@Override
			public void render(PoseStack ms, MultiBufferSource buffer, int packedLight, Titan3Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// eyes adds the texture's color over the base pass without world light, so its lit
				// pixels glow at night while black ones leave the body unchanged.
				VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				this.getParentModel().renderToBuffer(ms, vertexConsumer, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
			}
		});
	}

	@Override
	protected void scale(Titan3Entity entity, PoseStack poseStack, float f) {
		poseStack.scale(entity.getAgeScale(), entity.getAgeScale(), entity.getAgeScale());
	}

	@Override
	public ResourceLocation getTextureLocation(Titan3Entity entity) {
		return ResourceLocation.parse("creraces:textures/entities/titan.png");
	}
}
