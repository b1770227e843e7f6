/*
 * Carries a GUI button press to the server as an id plus block coordinates. Ids 0 to 2 open other
 * screens by name, and id 3 selects a race with a fixed value. The four-int packet is handled only
 * when server-bound and is queued on the main thread. Nothing happens if the chunk at the
 * coordinates is not loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRaceGUIProcedure;
import mc.sayda.creraces.procedures.SelectRaceProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record RaceElvesGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<RaceElvesGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "race_elves_gui_buttons"));
	/**
	 * Sends buttonID, x, y and z as four ints. The reader rebuilds them in that order because
	 * arguments are evaluated left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RaceElvesGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RaceElvesGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new RaceElvesGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<RaceElvesGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final RaceElvesGUIButtonMessage message, final IPayloadContext context) {
		// Client-bound packets are dropped without effect.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	/**
	 * The chunk check precedes all branches, so no screen opens for a position in an unloaded
	 * chunk.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Id 0 opens "RaceGiantGUI" through OpenRaceGUIProcedure.
		if (buttonID == 0) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceGiantGUI");
		}
		if (buttonID == 1) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceElfGUI");
		}
		if (buttonID == 2) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceElfGUI");
		}
		// Id 3 passes the fixed value 12.2 to SelectRaceProcedure. Ids outside 0 to 3 do nothing.
		if (buttonID == 3) {
			SelectRaceProcedure.execute(x, y, z, entity, 12.2);
		}
	}

	/**
	 * Registers the payload through CreracesMod.addNetworkMessage during common setup on the mod
	 * event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceElvesGUIButtonMessage.TYPE, RaceElvesGUIButtonMessage.STREAM_CODEC, RaceElvesGUIButtonMessage::handleData);
	}
}
