/*
 * Shows the water elemental as a player-shaped humanoid baked from the vanilla player layer,
 * animated by MobRenderer, with a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.WaterElementalEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WaterElementalRenderer extends MobRenderer<WaterElementalEntity, HumanoidModel<WaterElementalEntity>> {
	public WaterElementalRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<WaterElementalEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(WaterElementalEntity entity) {
		// Every water elemental uses this texture, which must follow the 64x64 player skin layout.
		return ResourceLocation.parse("creraces:textures/entities/water_elemental.png");
	}
}
