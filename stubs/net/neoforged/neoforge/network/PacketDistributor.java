// Stand-in for NeoForge's PacketDistributor: encodes a payload with its codec when it is sent; it arrives after the
// sending side's current work (flush), where it is decoded and its handler runs with the receiving side's player.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		MinecraftServer server = MinecraftServer.getInstance();
		Player client = Minecraft.getInstance().player;
		if (server != null && client != null)
			deliver(payload, PacketFlow.SERVERBOUND, () -> server.getPlayerList().getPlayer(client.getUUID()));
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID()))
			deliver(payload, PacketFlow.CLIENTBOUND, () -> Minecraft.getInstance().player);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer server = MinecraftServer.getInstance();
		if (server != null)
			server.getPlayerList().getPlayers().forEach(p -> sendToPlayer(p, payload));
	}

	private static final java.util.ArrayDeque<Runnable> IN_FLIGHT = new java.util.ArrayDeque<>();

	/** Sends one of the game's own packets: its arrival runs on the other side after the sender's current work. */
	public static void sendGamePacket(Runnable arrival) {
		IN_FLIGHT.add(arrival);
	}

	/** Delivers the payloads in flight, in the order sent, and those that their handlers send in turn. */
	public static void flush() {
		while (!IN_FLIGHT.isEmpty())
			IN_FLIGHT.poll().run();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, java.util.function.Supplier<Player> to) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		((net.minecraft.network.codec.StreamCodec) registration.codec()).encode(buffer, payload);
		IN_FLIGHT.add(() -> {
			Player receiver = to.get();
			if (receiver == null)
				return;
			CustomPacketPayload received = (CustomPacketPayload) ((net.minecraft.network.codec.StreamCodec) registration.codec()).decode(buffer);
			((IPayloadHandler) registration.handler()).handle(received, new IPayloadContext() {
				@Override
				public PacketFlow flow() {
					return flow;
				}

				@Override
				public Player player() {
					return receiver;
				}
			});
		});
	}
}
