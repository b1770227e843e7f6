/*
 * Network payload for the debug menu: the client sends the pressed button's id and a block
 * position, and the server runs one debug action for the sending player. It is registered at
 * common setup; only copies travelling toward the server are acted on, and the work is queued onto
 * the main thread. The position is used only to check that its chunk is loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.CloseGUIProcedure;
import mc.sayda.creraces.procedures.DebugAddPointProcedure;
import mc.sayda.creraces.procedures.DebugLegacyProcedure;
import mc.sayda.creraces.procedures.DebugPointsResetProcedure;
import mc.sayda.creraces.procedures.DebugProgStateProcedure;
import mc.sayda.creraces.procedures.DebugRankUpProcedure;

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
public record DebugMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<DebugMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "debug_menu_buttons"));
	/**
	 * Four ints in fixed order; the decoder reads them back in the same order, so both sides must
	 * change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DebugMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, DebugMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new DebugMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<DebugMenuButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Copies arriving on the client are dropped; the player acted on is the connection's player.
	 */
	public static void handleData(final DebugMenuButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 5 each map to one procedure that takes only the player, and since the ids are
		// distinct at most one branch runs. Ids outside that range do nothing.
		if (buttonID == 0) {
			DebugRankUpProcedure.execute(entity);
		}
		if (buttonID == 1) {
			DebugLegacyProcedure.execute(entity);
		}
		if (buttonID == 2) {
			DebugAddPointProcedure.execute(entity);
		}
		if (buttonID == 3) {
			DebugPointsResetProcedure.execute(entity);
		}
		// Id 4 closes the screen rather than running a debug action.
		if (buttonID == 4) {
			CloseGUIProcedure.execute(entity);
		}
		if (buttonID == 5) {
			DebugProgStateProcedure.execute(entity);
		}
	}

	/**
	 * Runs at common setup so the payload type is known on both sides before the menu can send it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DebugMenuButtonMessage.TYPE, DebugMenuButtonMessage.STREAM_CODEC, DebugMenuButtonMessage::handleData);
	}
}
