/*
 * Network payload for the kitsune mirror screen: the client sends the pressed button's id and a
 * block position, and the server applies the matching change to the sending player. It is
 * registered at common setup; only copies travelling toward the server are acted on, and the work
 * is queued onto the main thread. The position is used only to check that its chunk is loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.CloseGUIProcedure;
import mc.sayda.creraces.procedures.KitsuneColorProcedure;
import mc.sayda.creraces.procedures.KitsuneEarsSwitchProcedure;
import mc.sayda.creraces.procedures.KitsuneTailsSwitchProcedure;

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
public record KitsuneMirrorGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<KitsuneMirrorGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "kitsune_mirror_gui_buttons"));
	/**
	 * Four ints in fixed order; the decoder reads them back in the same order, so both sides must
	 * change together.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, KitsuneMirrorGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, KitsuneMirrorGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new KitsuneMirrorGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<KitsuneMirrorGUIButtonMessage> type() {
		return TYPE;
	}

	/**
	 * Copies arriving on the client are dropped; the player acted on is the connection's player.
	 */
	public static void handleData(final KitsuneMirrorGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 6 all call KitsuneColorProcedure and differ only in the fixed six-character
		// string they pass; for example id 3 passes "C0C0C0". The chain is not else-if, but the
		// ids are distinct, so at most one branch runs.
		if (buttonID == 0) {
			KitsuneColorProcedure.execute(entity, "FF8C00");
		}
		if (buttonID == 1) {
			KitsuneColorProcedure.execute(entity, "B22222");
		}
		if (buttonID == 2) {
			KitsuneColorProcedure.execute(entity, "FFD700");
		}
		if (buttonID == 3) {
			KitsuneColorProcedure.execute(entity, "C0C0C0");
		}
		if (buttonID == 4) {
			KitsuneColorProcedure.execute(entity, "303030");
		}
		if (buttonID == 5) {
			KitsuneColorProcedure.execute(entity, "8A2BE2");
		}
		if (buttonID == 6) {
			KitsuneColorProcedure.execute(entity, "FFFFFF");
		}
		// Ids 7 and 8 toggle parts instead of passing a string, and id 9 closes the screen; any id
		// above 9 or below 0 does nothing.
		if (buttonID == 7) {
			KitsuneTailsSwitchProcedure.execute(entity);
		}
		if (buttonID == 8) {
			KitsuneEarsSwitchProcedure.execute(entity);
		}
		if (buttonID == 9) {
			CloseGUIProcedure.execute(entity);
		}
	}

	/**
	 * Runs at common setup so the payload type is known on both sides before the screen can send
	 * it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(KitsuneMirrorGUIButtonMessage.TYPE, KitsuneMirrorGUIButtonMessage.STREAM_CODEC, KitsuneMirrorGUIButtonMessage::handleData);
	}
}
