// Stand-in for Minecraft's Sensing: whether a mob can see another entity (always, in the open stand-in levels).
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;

public class Sensing {
	public boolean hasLineOfSight(Entity entity) {
		return entity != null && !entity.isRemoved();
	}
}
