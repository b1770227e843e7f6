/*
 * Renders RangerEntity with a HumanoidModel baked from the vanilla player layer and a 0.5-block
 * shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.RangerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RangerRenderer extends MobRenderer<RangerEntity, HumanoidModel<RangerEntity>> {
	public RangerRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<RangerEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RangerEntity entity) {
		// This fixed texture is applied with player-skin UVs to every ranger.
		return ResourceLocation.parse("creraces:textures/entities/ranger.png");
	}
}
