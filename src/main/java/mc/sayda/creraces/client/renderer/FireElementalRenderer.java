/*
 * Shows the fire elemental as a humanoid built from the vanilla player layer, animated by
 * MobRenderer and casting a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.FireElementalEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FireElementalRenderer extends MobRenderer<FireElementalEntity, HumanoidModel<FireElementalEntity>> {
	public FireElementalRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<FireElementalEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(FireElementalEntity entity) {
		// Fixed for all instances; the texture must use the 64x64 player skin layout that the
		// player layer's UVs expect.
		return ResourceLocation.parse("creraces:textures/entities/fire_elemental.png");
	}
}
