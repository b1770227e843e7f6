/*
 * Draws the air elemental as a player-shaped humanoid: the baked vanilla player layer feeds a
 * HumanoidModel, which MobRenderer animates and draws with a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.AirElementalEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AirElementalRenderer extends MobRenderer<AirElementalEntity, HumanoidModel<AirElementalEntity>> {
	public AirElementalRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<AirElementalEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(AirElementalEntity entity) {
		// Every instance uses this one texture. It resolves to
		// assets/creraces/textures/entities/air_elemental.png and must follow the 64x64 player
		// skin layout.
		return ResourceLocation.parse("creraces:textures/entities/air_elemental.png");
	}
}
