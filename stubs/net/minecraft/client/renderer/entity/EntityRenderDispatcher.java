// Stand-in for Minecraft's EntityRenderDispatcher: finds an entity's renderer and, for the console, records what it draws.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Builds the renderer map only on the first renderForConsole call and keeps it, so providers
 * registered after that call are never used.
 */
public class EntityRenderDispatcher {
	private static Map<EntityType<?>, EntityRenderer<?>> renderers;

	// Stand-in only: renders the entity into recording buffers and returns what was drawn, one line each.
	@SuppressWarnings("unchecked")
	public static List<String> renderForConsole(Entity entity) {
		if (renderers == null)
			renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new EntityModelSet()));
		List<String> lines = new ArrayList<>();
		EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
		if (renderer == null) {
			lines.add("no renderer for " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
			return lines;
		}
		lines.add("renderer: " + renderer.getClass().getSimpleName());
		if (renderer instanceof LivingEntityRenderer<?, ?> living)
			lines.add("model: " + living.getModel().getClass().getSimpleName());
		lines.add("texture: " + renderer.getTextureLocation(entity));
		lines.add("shadow radius: " + renderer.shadowRadius);
		List<Draw> draws = new ArrayList<>();
		renderer.render(entity, entity.getYRot(), 1.0F, new PoseStack(), type -> {
			Draw draw = new Draw(type);
			draws.add(draw);
			return draw;
		}, 15728880);
		for (Draw draw : draws)
			lines.add(draw.toString());
		return lines;
	}

	// One buffer asked for while rendering: its render type, the pose's scale and the extent of the boxes drawn.
	private static class Draw implements VertexConsumer {
		final RenderType type;
		float[] scale, min, max;
		int vertices;

		Draw(RenderType type) {
			this.type = type;
		}

		@Override
		public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
			float[] p = pose.transform(x, y, z);
			if (vertices++ == 0) {
				scale = pose.scale();
				min = p.clone();
				max = p.clone();
			}
			for (int i = 0; i < 3; i++) {
				min[i] = Math.min(min[i], p[i]);
				max[i] = Math.max(max[i], p[i]);
			}
			return this;
		}

		@Override
		public String toString() {
			if (vertices == 0)
				return "draw " + type + ": nothing";
			// Each box adds two corner vertices, so vertices / 2 is the box count.
			return String.format(java.util.Locale.ROOT, "draw %s: scale %s, %d box(es), %.2f x %.2f x %.2f blocks", type, scale[0], vertices / 2, max[0] - min[0], max[1] - min[1], max[2] - min[2]);
		}
	}
}
