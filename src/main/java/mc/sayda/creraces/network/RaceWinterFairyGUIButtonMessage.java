/*
 * Handles, on the server, a button press sent from a sub-race screen. The record carries a button
 * index and a block position, which STREAM_CODEC packs as four ints. registerMessage wires TYPE,
 * the codec and handleData in at common setup. handleData queues serverbound packets for
 * handleButtonAction, which exits for an unloaded chunk and otherwise acts on the index.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.SelectSubRaceProcedure;
import mc.sayda.creraces.procedures.ToggleTraitsProcedure;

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
public record RaceWinterFairyGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	/**
	 * Payload id in the mod namespace; client and server must share it, and no other payload may
	 * reuse it.
	 */
	public static final Type<RaceWinterFairyGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "race_winter_fairy_gui_buttons"));
	/**
	 * Writes buttonID, x, y, z as four ints and reads them back in the same order into the
	 * constructor; changing only one side misassigns the fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RaceWinterFairyGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RaceWinterFairyGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new RaceWinterFairyGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<RaceWinterFairyGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final RaceWinterFairyGUIButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Deferred to the main thread because the handler uses the level and the player;
			// clientbound packets are dropped.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Index 0 passes 5.6 to SelectSubRaceProcedure and index 1 toggles traits, matching the
		// summer layout; all other indices do nothing.
		if (buttonID == 0) {
			SelectSubRaceProcedure.execute(x, y, z, entity, 5.6);
		}
		if (buttonID == 1) {
			ToggleTraitsProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceWinterFairyGUIButtonMessage.TYPE, RaceWinterFairyGUIButtonMessage.STREAM_CODEC, RaceWinterFairyGUIButtonMessage::handleData);
	}
}
