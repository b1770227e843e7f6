/*
 * Renders Ranger2Entity with a player-shaped HumanoidModel baked from the vanilla player layer,
 * with a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Ranger2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Ranger2Renderer extends MobRenderer<Ranger2Entity, HumanoidModel<Ranger2Entity>> {
	public Ranger2Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Ranger2Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Ranger2Entity entity) {
		// One texture for every instance, under the creraces namespace and in 64x64 player skin
		// layout.
		return ResourceLocation.parse("creraces:textures/entities/ranger_2.png");
	}
}
