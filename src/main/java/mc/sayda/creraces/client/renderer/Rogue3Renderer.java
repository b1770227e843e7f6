/*
 * Renders Rogue3Entity with a HumanoidModel from the baked player layer, animated by MobRenderer,
 * with a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Rogue3Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Rogue3Renderer extends MobRenderer<Rogue3Entity, HumanoidModel<Rogue3Entity>> {
	public Rogue3Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Rogue3Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Rogue3Entity entity) {
		// A single texture for all instances, read with player-skin UVs.
		return ResourceLocation.parse("creraces:textures/entities/rogue_3.png");
	}
}
