/*
 * Renders Ghoul2Entity as a player-shaped humanoid from the baked vanilla player layer, with a
 * 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ghoul2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Ghoul2Renderer extends MobRenderer<Ghoul2Entity, HumanoidModel<Ghoul2Entity>> {
	public Ghoul2Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Ghoul2Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Ghoul2Entity entity) {
		// The same ghoul_2 texture is used for every instance, laid out as a 64x64 player skin.
		return ResourceLocation.parse("creraces:textures/entities/ghoul_2.png");
	}
}
