/*
 * Draws Rogue2Entity as a player-shaped humanoid baked from the vanilla player layer, with a
 * 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.Rogue2Entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Rogue2Renderer extends MobRenderer<Rogue2Entity, HumanoidModel<Rogue2Entity>> {
	public Rogue2Renderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<Rogue2Entity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Rogue2Entity entity) {
		// Every instance uses this texture, which must follow the 64x64 player skin layout.
		return ResourceLocation.parse("creraces:textures/entities/rogue_2.png");
	}
}
