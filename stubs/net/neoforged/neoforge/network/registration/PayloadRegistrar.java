// Stand-in for NeoForge's PayloadRegistrar: records the codec and handler of each payload type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Registering an id again here silently replaces the earlier codec and handler in the shared map,
 * whereas NeoForge rejects duplicate payload ids.
 */
public class PayloadRegistrar {
	public record Registration(StreamCodec<? super FriendlyByteBuf, ? extends CustomPacketPayload> codec, IPayloadHandler<? extends CustomPacketPayload> handler) {
	}

	public static final Map<ResourceLocation, Registration> PAYLOADS = new HashMap<>();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? extends FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		PAYLOADS.put(type.id(), new Registration((StreamCodec) codec, handler));
		return this;
	}
}
