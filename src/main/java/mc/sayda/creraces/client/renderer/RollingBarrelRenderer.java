/*
 * Draws RollingBarrelEntity with the rolling_barrel2 model baked from its registered layer, a 0.5
 * shadow radius and one fixed texture. It overrides no scale and adds no layers, so only the base
 * renderer's transforms apply.
 */
package mc.sayda.creraces.client.renderer;

import mc.sayda.creraces.client.model.rolling_barrel2;
import mc.sayda.creraces.entity.RollingBarrelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RollingBarrelRenderer extends MobRenderer<RollingBarrelEntity, rolling_barrel2<RollingBarrelEntity>> {
	public RollingBarrelRenderer(EntityRendererProvider.Context context) {
		super(context, new rolling_barrel2<RollingBarrelEntity>(context.bakeLayer(rolling_barrel2.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RollingBarrelEntity entity) {
		return ResourceLocation.parse("creraces:textures/entities/rolling_barrel.png");
	}
}
