/*
 * Bootstraps the creraces mod: the constructor attaches the mod's deferred registers and a
 * networking listener to the mod event bus, registers one common config file per race plus a
 * shared one, and puts this instance on the game bus for server ticks. Other code registers
 * packets through addNetworkMessage, which fills a static map that registerNetworking hands to the
 * payload registrar once and then locks. queueServerWork feeds a shared queue of delayed actions
 * that tick counts down after every server tick, running each action when its count reaches zero.
 */
package mc.sayda.creraces;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;
import mc.sayda.creraces.configuration.DwarfCommonConfiguration;
import mc.sayda.creraces.configuration.ElementalistCommonConfiguration;
import mc.sayda.creraces.configuration.ElfCommonConfiguration;
import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.configuration.GiantCommonConfiguration;
import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.configuration.GolemCommonConfiguration;
import mc.sayda.creraces.configuration.HarpyCommonConfiguration;
import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.configuration.LycanthropeCommonConfiguration;
import mc.sayda.creraces.configuration.MermaidCommonConfiguration;
import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.configuration.OrcCommonConfiguration;
import mc.sayda.creraces.configuration.PixieCommonConfiguration;
import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.configuration.SlimeCommonConfiguration;
import mc.sayda.creraces.configuration.TrollCommonConfiguration;
import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("creraces")
public class CreracesMod {
	/**
	 * Namespace passed to the payload registrar below; it matches the id given in the Mod
	 * annotation.
	 */
	public static final String MODID = "creraces";

	public CreracesMod(IEventBus modEventBus, ModContainer modContainer) {
		// Puts this instance on the game event bus so the annotated tick method receives server
		// tick events; without it, queued work would never run.
		NeoForge.EVENT_BUS.register(this);
		// The listener reads MESSAGES when the payload registration event fires, so every
		// addNetworkMessage call must happen before that event.
		modEventBus.addListener(this::registerNetworking);
		// Each deferred register has to be attached to the mod bus during construction, or its
		// entries are never registered.
		CreracesModVariables.ATTACHMENT_TYPES.register(modEventBus);
		CreracesModMenus.REGISTRY.register(modEventBus);
		CreracesModBlocks.REGISTRY.register(modEventBus);
		CreracesModItems.REGISTRY.register(modEventBus);
		CreracesModMobEffects.REGISTRY.register(modEventBus);
		CreracesModEntities.REGISTRY.register(modEventBus);
		CreracesModAttributes.REGISTRY.register(modEventBus);
		// Each configuration keeps its own file, named after the spec.
		modContainer.registerConfig(ModConfig.Type.COMMON, CreracesCommonConfiguration.SPEC, "creraces-common.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, HarpyCommonConfiguration.SPEC, "creraces-harpy.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, KitsuneCommonConfiguration.SPEC, "creraces-kitsune.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, DragonbornCommonConfiguration.SPEC, "creraces-dragonborn.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, DwarfCommonConfiguration.SPEC, "creraces-dwarf.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, ElementalistCommonConfiguration.SPEC, "creraces-elementalist.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, ElfCommonConfiguration.SPEC, "creraces-elf.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, FairyCommonConfiguration.SPEC, "creraces-fairy.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, GiantCommonConfiguration.SPEC, "creraces-giant.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, GoblinCommonConfiguration.SPEC, "creraces-goblin.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, GolemCommonConfiguration.SPEC, "creraces-golem.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, LycanthropeCommonConfiguration.SPEC, "creraces-lycanthrope.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, MermaidCommonConfiguration.SPEC, "creraces-mermaid.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, NymphCommonConfiguration.SPEC, "creraces-nymph.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, OrcCommonConfiguration.SPEC, "creraces-orc.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, PixieCommonConfiguration.SPEC, "creraces-pixie.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, RatkinCommonConfiguration.SPEC, "creraces-ratkin.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, SlimeCommonConfiguration.SPEC, "creraces-slime.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, TrollCommonConfiguration.SPEC, "creraces-troll.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, UndeadCommonConfiguration.SPEC, "creraces-undead.toml");
	}

	/**
	 * Becomes true once the payloads have been handed to the registrar, and from then on
	 * addNetworkMessage rejects new entries.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	/**
	 * Pairs the codec that reads and writes one payload type with the handler that receives it.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// An entry added after this point would never reach the registrar, so the call fails with
		// an exception.
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	/**
	 * The map's wildcard values cannot be matched to each key's type parameter, so raw casts are
	 * used to call the generic registrar method.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// Each message is registered for both directions, so either side may send it; its codec
		// encodes and decodes it, and its handler runs when it arrives.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Each entry holds an action and its remaining ticks. The concurrent queue can take new
	 * entries from any thread while the tick loop iterates over it.
	 */
	private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs action after the given number of server ticks. For example, a delay of 3 is counted
	 * down to 2, 1 and 0, so the action runs at the end of the third tick. Only a delay of 1 or
	 * more ever reaches zero.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new Tuple<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due actions are gathered first and run only after the countdown pass, so any work they
		// queue is not counted down until the next tick.
		List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			// Tuple is mutable, so the count is lowered in place on the queued entry itself.
			work.setB(work.getB() - 1);
			if (work.getB() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getA().run());
		// Entries are removed only after every due action has run, in queue order.
		workQueue.removeAll(actions);
	}
}
