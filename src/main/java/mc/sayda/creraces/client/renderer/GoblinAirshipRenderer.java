/*
 * Draws GoblinAirshipEntity with the Modelgoblin_aircraft2 model baked from its registered layer,
 * a 0.5 shadow radius and one fixed texture. It adds no layers and no scale override.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.Modelgoblin_aircraft2;
import mc.sayda.creraces.entity.GoblinAirshipEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GoblinAirshipRenderer extends MobRenderer<GoblinAirshipEntity, Modelgoblin_aircraft2<GoblinAirshipEntity>> {
	public GoblinAirshipRenderer(EntityRendererProvider.Context context) {
		// bakeLayer needs LAYER_LOCATION to be registered with the client's model set, or building
		// this renderer fails.
		super(context, new Modelgoblin_aircraft2<GoblinAirshipEntity>(context.bakeLayer(Modelgoblin_aircraft2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(GoblinAirshipEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/goblin_airship.png");
	}
}
