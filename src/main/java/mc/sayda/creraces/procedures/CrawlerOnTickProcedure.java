package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class CrawlerOnTickProcedure {
	/**
	 * The crawler's tick hook. Its name implies no work of its own, so it does nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
	}
}
