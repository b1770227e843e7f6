/*
 * Renders Ghoul3Entity with a HumanoidModel baked from the player layer, and a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ghoul3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Ghoul3Renderer extends MobRenderer<Ghoul3Entity, HumanoidModel<Ghoul3Entity>> {
	public Ghoul3Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Ghoul3Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Ghoul3Entity entity) {
		// A single texture for all instances, which must match the player skin UV layout.
		return ResourceLocation.parse("creraces:textures/entities/ghoul_3.png");
	}
}
