package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class CrawlerOnTickProcedure {
	/**
	 * The crawler's tick hook. It does nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
	}
}
