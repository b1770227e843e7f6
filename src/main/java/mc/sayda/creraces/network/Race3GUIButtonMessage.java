/*
 * Turns a GUI button press sent by the client into a call to OpenRaceGUIProcedure on the server.
 * The id picks which screen name is passed. The payload is four ints: button id and x, y, z.
 * Handling is queued on the main thread and skipped when the given position's chunk is not loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRaceGUIProcedure;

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
public record Race3GUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<Race3GUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "race3_gui_buttons"));
	/**
	 * Four ints go out in the order buttonID, x, y, z. The reader rebuilds them in that order
	 * because Java evaluates constructor arguments left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Race3GUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, Race3GUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new Race3GUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<Race3GUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final Race3GUIButtonMessage message, final IPayloadContext context) {
		// Only server-bound packets are handled; a copy arriving on the client is dropped.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// The ids are tested with separate ifs, but they differ, so at most one branch runs. Id 0
		// opens "RaceKitsuneGUI".
		if (buttonID == 0) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceKitsuneGUI");
		}
		// Ids 1 and 2 have no branch and, like any unknown id, do nothing.
		if (buttonID == 3) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceSlimeGUI");
		}
		// Id 4 passes "RaceGoblinGUI", using the same position and player as the other branches.
		if (buttonID == 4) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceGoblinGUI");
		}
	}

	/**
	 * Hooks the payload into the mod's networking during common setup on the mod bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race3GUIButtonMessage.TYPE, Race3GUIButtonMessage.STREAM_CODEC, Race3GUIButtonMessage::handleData);
	}
}
