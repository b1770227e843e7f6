/*
 * Registers the operator-only /racereset <target>. It gives MakeResetProcedure the source's level
 * and position, the whole parsed context, and a caller entity.
 */
package mc.sayda.creraces.command;

import mc.sayda.creraces.procedures.MakeResetProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class RaceResetCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Level 2 is the operator level that command blocks also have. EntityArgument.entity()
		// makes parsing reject any selector that could match more than one entity.
		event.getDispatcher().register(Commands.literal("racereset").requires(s -> s.hasPermission(2)).then(Commands.argument("target", EntityArgument.entity()).executes(arguments -> {
			ServerLevel world = arguments.getSource().getLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// The console and command blocks have no entity, so a fake player bound to this level
			// stands in, and the procedure always receives a non-null caller.
			if (entity == null)
				entity = FakePlayerFactory.getMinecraft(world);
			// The target is not resolved here. It stays inside the context for the procedure, and
			// x, y, z are the caller's position, not the target's.
			MakeResetProcedure.execute(world, x, y, z, arguments, entity);
			return 0;
		})));
	}
}
