/*
 * Draws AmogusEntity with a model baked from its registered layer, a 0.5 shadow radius and one
 * fixed texture. With no scale override, only the base renderer's own sizing applies.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelamogus2;
import mc.sayda.creraces.entity.AmogusEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AmogusRenderer extends MobRenderer<AmogusEntity, Modelamogus2<AmogusEntity>> {
	public AmogusRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelamogus2<AmogusEntity>(context.bakeLayer(Modelamogus2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(AmogusEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/amogus.png");
	}
}
