/*
 * Handles GUI button presses on the server, each sent as an id plus a block position. Ids 0 and 1
 * open other screens by name, id 2 toggles traits and id 3 selects a race with a fixed value. The
 * payload is four ints and is processed only when server-bound. Processing is deferred to the main
 * thread and skipped if the position's chunk is not loaded.
 */
package mc.sayda.creraces.network;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRaceGUIProcedure;
import mc.sayda.creraces.procedures.SelectRaceProcedure;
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
public record RaceEarthDragonbornGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<RaceEarthDragonbornGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "race_earth_dragonborn_gui_buttons"));
	/**
	 * Writes the id and coordinates as four ints in the order buttonID, x, y, z. The reader takes
	 * them back in that order since Java evaluates arguments left to right.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RaceEarthDragonbornGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RaceEarthDragonbornGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new RaceEarthDragonbornGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<RaceEarthDragonbornGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final RaceEarthDragonbornGUIButtonMessage message, final IPayloadContext context) {
		// Nothing happens for client-bound packets.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
		}
	}

	/**
	 * Every branch depends on the chunk check passing first, including the position-free toggle
	 * for id 2.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// security measure to prevent arbitrary chunk generation
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Id 0 opens "RaceDwarfGUI" and id 1 opens "RaceAirDragonbornGUI" via
		// OpenRaceGUIProcedure.
		if (buttonID == 0) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceDwarfGUI");
		}
		if (buttonID == 1) {
			OpenRaceGUIProcedure.execute(x, y, z, entity, "RaceAirDragonbornGUI");
		}
		// The toggle call takes only the player.
		if (buttonID == 2) {
			ToggleTraitsProcedure.execute(entity);
		}
		// Id 3 hands the fixed value 3.3 to SelectRaceProcedure. Ids with no branch are ignored.
		if (buttonID == 3) {
			SelectRaceProcedure.execute(x, y, z, entity, 3.3);
		}
	}

	/**
	 * Registers this payload with the mod's network setup during common setup on the mod bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceEarthDragonbornGUIButtonMessage.TYPE, RaceEarthDragonbornGUIButtonMessage.STREAM_CODEC, RaceEarthDragonbornGUIButtonMessage::handleData);
	}
}
