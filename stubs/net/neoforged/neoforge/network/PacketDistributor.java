// Stand-in for NeoForge's PacketDistributor: encodes a payload with its codec, decodes it on the other side and runs
// its handler there with that side's player.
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
			deliver(payload, PacketFlow.SERVERBOUND, server.getPlayerList().getPlayer(client.getUUID()));
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		sendToServer(payload);
		for (CustomPacketPayload other : payloads)
			sendToServer(other);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		Player client = Minecraft.getInstance().player;
		if (client != null && client.getUUID().equals(player.getUUID()))
			deliver(payload, PacketFlow.CLIENTBOUND, client);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload) {
		MinecraftServer server = MinecraftServer.getInstance();
		if (server != null)
			server.getPlayerList().getPlayers().forEach(p -> sendToPlayer(p, payload));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
		if (receiver == null)
			return;
		PayloadRegistrar.Registration registration = PayloadRegistrar.PAYLOADS.get(payload.type().id());
		if (registration == null)
			throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		((net.minecraft.network.codec.StreamCodec) registration.codec()).encode(buffer, payload);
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
	}
}
