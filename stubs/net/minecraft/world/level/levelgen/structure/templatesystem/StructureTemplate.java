// Stand-in for Minecraft's StructureTemplate: blocks read from a structure file, placed turned and mirrored about the
// pivot. A template with no file is empty and places nothing.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
	final List<BlockPos> positions = new ArrayList<>();
	final List<BlockState> states = new ArrayList<>();

	public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		for (int i = 0; i < positions.size(); i++) {
			BlockPos p = positions.get(i);
			int x = p.getX(), z = p.getZ();
			if (settings.mirror == Mirror.LEFT_RIGHT)
				z = -z;
			else if (settings.mirror == Mirror.FRONT_BACK)
				x = -x;
			int dx = pos.getX() - pivot.getX(), dz = pos.getZ() - pivot.getZ();
			int rx = x + dx, rz = z + dz;
			int tx, tz;
			switch (settings.rotation) {
				case CLOCKWISE_90 -> { tx = -rz; tz = rx; }
				case CLOCKWISE_180 -> { tx = -rx; tz = -rz; }
				case COUNTERCLOCKWISE_90 -> { tx = rz; tz = -rx; }
				default -> { tx = rx; tz = rz; }
			}
			// Only block states are set: random is unused and no entities or block entities are
			// placed.
			level.setBlock(new BlockPos(pivot.getX() + tx, pos.getY() + p.getY(), pivot.getZ() + tz), states.get(i), flags);
		}
		return !positions.isEmpty();
	}
}
