/*
 * Network payload for the fairy mirror screen: the client sends the pressed button's id and a
 * block position, and the server applies the matching change to the sending player. It is
 * registered at common setup; only copies travelling toward the server are acted on, and the work
 * is queued onto the main thread. The position is used only to check that its chunk is loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.CloseGUIProcedure;
import mc.sayda.creraces.procedures.FairyWingsSwitchProcedure;
import mc.sayda.creraces.procedures.MirrorApplyColorProcedure;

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
public record FairyMirrorGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<FairyMirrorGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "fairy_mirror_gui_buttons"));
	/**
	 * Four ints in fixed order; the decoder reads them back in the same order, so both sides must
	 * change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, FairyMirrorGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, FairyMirrorGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new FairyMirrorGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<FairyMirrorGUIButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Copies arriving on the client are dropped; the player acted on is the connection's player.
	 */
	public static void handleData(final FairyMirrorGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 2 each run one procedure and any other id does nothing. The closing action is
		// id 1, between the two appearance actions, so button ids on the screen must match this
		// mapping.
		if (buttonID == 0) {
			// The part name passed here picks which part MirrorApplyColorProcedure works on.
			MirrorApplyColorProcedure.execute(entity, "wings");
		}
		if (buttonID == 1) {
			CloseGUIProcedure.execute(entity);
		}
		if (buttonID == 2) {
			FairyWingsSwitchProcedure.execute(entity);
		}
	}

	/**
	 * Runs at common setup so the payload type is known on both sides before the screen can send
	 * it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(FairyMirrorGUIButtonMessage.TYPE, FairyMirrorGUIButtonMessage.STREAM_CODEC, FairyMirrorGUIButtonMessage::handleData);
	}
}
