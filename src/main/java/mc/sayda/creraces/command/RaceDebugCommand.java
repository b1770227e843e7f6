/*
 * Registers /racedebug each time the server builds its command tree. Running it hands the source's
 * position and entity to OpenDebugMenuProcedure. Apart from the config gate, no permission level
 * is required.
 */
package mc.sayda.creraces.command;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.procedures.OpenDebugMenuProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class RaceDebugCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Offered only while the RaceDebug config is on (checked each time the command is used).
		event.getDispatcher().register(Commands.literal("racedebug").requires(s -> CreracesCommonConfiguration.RACEDEBUG.get()).executes(arguments -> {
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			// This is null when the source is not an entity, such as the server console, and it is
			// passed on unchanged.
			Entity entity = arguments.getSource().getEntity();
			OpenDebugMenuProcedure.execute(x, y, z, entity);
			// Success is signalled by returning without an exception; 0 is the value /execute
			// store result would record.
			return 0;
		}));
	}
}
