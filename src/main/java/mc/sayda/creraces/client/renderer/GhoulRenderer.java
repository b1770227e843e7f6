/*
 * Draws GhoulEntity as a humanoid from the vanilla player layer, with MobRenderer's animation and
 * a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.GhoulEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GhoulRenderer extends MobRenderer<GhoulEntity, HumanoidModel<GhoulEntity>> {
	public GhoulRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<GhoulEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(GhoulEntity entity) {
		// Every ghoul shares this texture, which is read with player-skin UVs.
		return ResourceLocation.parse("creraces:textures/entities/ghoul.png");
	}
}
