/*
 * Listens for every living death and, when the entity that caused it is a player, passes that
 * player to StackItemProcedure.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class PlayerKillsMobProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// getSource().getEntity() is the killer, not the victim. It is null for deaths with no
		// causing entity, such as a fall, and execute ignores those.
		if (event.getEntity() != null) {
			execute(event.getSource().getEntity());
		}
	}

	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		// The killer's off-hand tear is lowered by one.
		if (sourceentity instanceof Player) {
			StackItemProcedure.execute(sourceentity);
		}
	}
}
