/*
 * Draws Ranger3Entity as a humanoid from the baked player layer, animated by MobRenderer, with a
 * 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ranger3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Ranger3Renderer extends MobRenderer<Ranger3Entity, HumanoidModel<Ranger3Entity>> {
	public Ranger3Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Ranger3Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Ranger3Entity entity) {
		// Shared by all instances; the image must follow the player skin UV layout.
		return ResourceLocation.parse("creraces:textures/entities/ranger_3.png");
	}
}
