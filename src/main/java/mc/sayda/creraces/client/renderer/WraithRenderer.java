/*
 * Renders WraithEntity with a HumanoidModel from the baked player layer and a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.WraithEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WraithRenderer extends MobRenderer<WraithEntity, HumanoidModel<WraithEntity>> {
	public WraithRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<WraithEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(WraithEntity entity) {
		// One texture for all wraiths, read with player-skin UVs.
		return ResourceLocation.parse("creraces:textures/entities/wraith.png");
	}
}
