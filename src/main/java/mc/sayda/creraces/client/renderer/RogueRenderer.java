/*
 * Draws RogueEntity as a humanoid baked from the vanilla player layer, with a 0.5-block shadow.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.entity.RogueEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RogueRenderer extends MobRenderer<RogueEntity, HumanoidModel<RogueEntity>> {
	public RogueRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<RogueEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RogueEntity entity) {
		// The same rogue texture is used for every instance, laid out as a player skin.
		return ResourceLocation.parse("creraces:textures/entities/rogue.png");
	}
}
