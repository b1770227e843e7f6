/*
 * Network payload for the day fairy selector screen: the client sends the pressed button's id and
 * a block position, and the server runs the matching action for the sending player. It is
 * registered at common setup; only copies travelling toward the server are acted on, and the work
 * is queued onto the main thread before it touches the world.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.SelectSubRaceProcedure;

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
public record DayFairySelectorGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<DayFairySelectorGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "day_fairy_selector_gui_buttons"));
	/**
	 * Four ints in fixed order; the decoder reads them back in the same order, so changing one
	 * side without the other shifts every field.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DayFairySelectorGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, DayFairySelectorGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new DayFairySelectorGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<DayFairySelectorGUIButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Copies arriving on the client are dropped; the sending player comes from the connection, not
	 * from the message.
	 */
	public static void handleData(final DayFairySelectorGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Only button 0 has an action, and any other id does nothing. It passes the position and
		// the fixed value 5.1 on to SelectSubRaceProcedure.
		if (buttonID == 0) {
			SelectSubRaceProcedure.execute(x, y, z, entity, 5.1);
		}
	}

	/**
	 * Runs at common setup so the payload type is known on both sides before any screen can send
	 * it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DayFairySelectorGUIButtonMessage.TYPE, DayFairySelectorGUIButtonMessage.STREAM_CODEC, DayFairySelectorGUIButtonMessage::handleData);
	}
}
