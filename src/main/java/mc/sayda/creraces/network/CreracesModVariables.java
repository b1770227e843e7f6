/*
 * Holds the mod's two kinds of shared state and keeps each client's copy in step with the server.
 * MapVariables is world-wide data saved with the overworld, and PlayerVariables is a per-player
 * attachment saved with each player. Each has a sync message that writes the whole object to NBT
 * and sends it to clients; the client handlers apply it on the main thread. Player data is pushed
 * on login, respawn and dimension change, and whenever syncPlayerVariables is called. World data
 * is pushed on login and whenever syncData is called after a change.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CreracesModVariables {
	/**
	 * Register for attachment types under the mod id; it must be registered to the mod event bus
	 * for PLAYER_VARIABLES to resolve.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, CreracesMod.MODID);
	// copyOnDeath keeps every player variable through death and respawn.
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).copyOnDeath().build());

	/**
	 * Registers both sync payloads at common setup, so both sides know their type ids and codecs
	 * before any player connects.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		CreracesMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * No bus is given, so these handlers listen on the game event bus rather than the mod bus used
	 * by the outer class.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only server-side players are handled, so the client's copy of these events sends
			// nothing. Login sends both the player's own variables and the world-wide map
			// variables, since until then the client holds only default objects for both.
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(MapVariables.get(player.level())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// The server copies the data onto the new player entity at death, but the client is
			// not told, so the whole set is sent again.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Resent so that the client's copy matches the server's after the move between
			// dimensions.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}
	}

	/**
	 * Carries the entire MapVariables object; there is no partial update.
	 */
	public record SavedDataSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "saved_data_sync"));
		/**
		 * Encoded as one NBT compound through save and decoded through load, so a field added to
		 * MapVariables reaches clients only if both save and read handle it.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> new SavedDataSyncMessage(MapVariables.load(buffer.readNbt(), buffer.registryAccess())));

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Acted on only on the client side of a connection; the work is queued so the static
		 * client copy is swapped on the main thread, not the network thread.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> MapVariables.clientSide = message.data);
		}
	}

	/**
	 * World data kept once per server in the overworld's data storage under DATA_NAME, whichever
	 * dimension asks for it.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "creraces_mapvars";
		/**
		 * Defaults for a world with no saved data yet; once data is loaded, read overwrites every
		 * field.
		 */
		public double TotalPockets = 0;
		public double TotalGates = 0;
		public boolean AllowA1 = true;
		public boolean AllowA2 = true;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Missing keys read as 0 or false, so data saved without AllowA1 or AllowA2 loads them as
		 * false, not the true initializers above.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			TotalPockets = nbt.getDouble("TotalPockets");
			TotalGates = nbt.getDouble("TotalGates");
			AllowA1 = nbt.getBoolean("AllowA1");
			AllowA2 = nbt.getBoolean("AllowA2");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("TotalPockets", TotalPockets);
			nbt.putDouble("TotalGates", TotalGates);
			nbt.putBoolean("AllowA1", AllowA1);
			nbt.putBoolean("AllowA2", AllowA2);
			return nbt;
		}

		/**
		 * Marks the data dirty so it is written on the next save, then broadcasts the full object
		 * to every connected player, but only when given a server level; with any other accessor
		 * it only sets the dirty flag.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof ServerLevel && !world.isClientSide())
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(this));
		}

		/**
		 * Returned by get for non-server accessors; holds default values until the first
		 * SavedDataSyncMessage, and each one replaces it whole.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Always goes through the overworld so every dimension shares one instance;
				// computeIfAbsent loads the stored data on first use, or creates a new
				// MapVariables when none exists, and returns the same object afterwards.
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Per-player values; the field initializers are what a player with no saved data starts with.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public String RaceString = "None";
		public String raceStyle = "none";
		public String raceStyle2 = "none";
		public String raceStyle3 = "none";
		public double IsRace = 0;
		public double Faction = 0;
		public double Karma = 0;
		public double PassiveCooldown = 0;
		public double PassiveStacks = 0;
		public double PocketSize = 0;
		public double RaceAbilityKeep = 0;
		public double RaceAbilityToggle = 0;
		public double RaceRanking = 0;
		public double ResourceBar = 0;
		/**
		 * Size is the only numeric field that starts at 1.0 instead of 0.
		 */
		public double Size = 1.0;
		public double SkillSelect = 0;
		public double TempValue1 = 0;
		public double TempValue2 = 0;
		public double TempValue3 = 0;
		public double TempValue4 = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double gState = 0;
		public double progressionState = 0;
		public double px = 0;
		public double py = 0;
		public double pz = 0;
		public double SkillPoints = 0;
		public double Coin = 0;
		public double Soul = 0;
		public double ButtonPos = 0;
		public double AbilityPower = 0;
		public double AbilityHaste = 0;
		public double CritRate = 0;
		public boolean HasChoosenRace = false;
		public boolean HasChoosenSubRace = false;
		public boolean HasPocket = false;
		public boolean HumanCheck = false;
		public boolean RaceUpdate = false;
		public boolean ShowRaceOverlay = true;
		public boolean ShowClose = false;
		public boolean UseHints = true;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putString("RaceString", RaceString);
			nbt.putString("raceStyle", raceStyle);
			nbt.putString("raceStyle2", raceStyle2);
			nbt.putString("raceStyle3", raceStyle3);
			nbt.putDouble("IsRace", IsRace);
			nbt.putDouble("Faction", Faction);
			nbt.putDouble("Karma", Karma);
			nbt.putDouble("PassiveCooldown", PassiveCooldown);
			nbt.putDouble("PassiveStacks", PassiveStacks);
			nbt.putDouble("PocketSize", PocketSize);
			nbt.putDouble("RaceAbilityKeep", RaceAbilityKeep);
			nbt.putDouble("RaceAbilityToggle", RaceAbilityToggle);
			nbt.putDouble("RaceRanking", RaceRanking);
			nbt.putDouble("ResourceBar", ResourceBar);
			nbt.putDouble("Size", Size);
			nbt.putDouble("SkillSelect", SkillSelect);
			nbt.putDouble("TempValue1", TempValue1);
			nbt.putDouble("TempValue2", TempValue2);
			nbt.putDouble("TempValue3", TempValue3);
			nbt.putDouble("TempValue4", TempValue4);
			nbt.putDouble("UltimateCooldown", UltimateCooldown);
			nbt.putDouble("UltimateCooldown2", UltimateCooldown2);
			nbt.putDouble("dx", dx);
			nbt.putDouble("dy", dy);
			nbt.putDouble("dz", dz);
			nbt.putDouble("gState", gState);
			nbt.putDouble("progressionState", progressionState);
			nbt.putDouble("px", px);
			nbt.putDouble("py", py);
			nbt.putDouble("pz", pz);
			nbt.putDouble("SkillPoints", SkillPoints);
			nbt.putDouble("Coin", Coin);
			nbt.putDouble("Soul", Soul);
			nbt.putDouble("ButtonPos", ButtonPos);
			nbt.putDouble("AbilityPower", AbilityPower);
			nbt.putDouble("AbilityHaste", AbilityHaste);
			nbt.putDouble("CritRate", CritRate);
			nbt.putBoolean("HasChoosenRace", HasChoosenRace);
			nbt.putBoolean("HasChoosenSubRace", HasChoosenSubRace);
			nbt.putBoolean("HasPocket", HasPocket);
			nbt.putBoolean("HumanCheck", HumanCheck);
			nbt.putBoolean("RaceUpdate", RaceUpdate);
			nbt.putBoolean("ShowRaceOverlay", ShowRaceOverlay);
			nbt.putBoolean("ShowClose", ShowClose);
			nbt.putBoolean("UseHints", UseHints);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			RaceString = nbt.getString("RaceString");
			raceStyle = nbt.getString("raceStyle");
			raceStyle2 = nbt.getString("raceStyle2");
			raceStyle3 = nbt.getString("raceStyle3");
			IsRace = nbt.getDouble("IsRace");
			Faction = nbt.getDouble("Faction");
			Karma = nbt.getDouble("Karma");
			PassiveCooldown = nbt.getDouble("PassiveCooldown");
			PassiveStacks = nbt.getDouble("PassiveStacks");
			PocketSize = nbt.getDouble("PocketSize");
			RaceAbilityKeep = nbt.getDouble("RaceAbilityKeep");
			RaceAbilityToggle = nbt.getDouble("RaceAbilityToggle");
			RaceRanking = nbt.getDouble("RaceRanking");
			ResourceBar = nbt.getDouble("ResourceBar");
			Size = nbt.getDouble("Size");
			SkillSelect = nbt.getDouble("SkillSelect");
			TempValue1 = nbt.getDouble("TempValue1");
			TempValue2 = nbt.getDouble("TempValue2");
			TempValue3 = nbt.getDouble("TempValue3");
			TempValue4 = nbt.getDouble("TempValue4");
			UltimateCooldown = nbt.getDouble("UltimateCooldown");
			UltimateCooldown2 = nbt.getDouble("UltimateCooldown2");
			dx = nbt.getDouble("dx");
			dy = nbt.getDouble("dy");
			dz = nbt.getDouble("dz");
			gState = nbt.getDouble("gState");
			progressionState = nbt.getDouble("progressionState");
			px = nbt.getDouble("px");
			py = nbt.getDouble("py");
			pz = nbt.getDouble("pz");
			SkillPoints = nbt.getDouble("SkillPoints");
			Coin = nbt.getDouble("Coin");
			Soul = nbt.getDouble("Soul");
			ButtonPos = nbt.getDouble("ButtonPos");
			AbilityPower = nbt.getDouble("AbilityPower");
			AbilityHaste = nbt.getDouble("AbilityHaste");
			CritRate = nbt.getDouble("CritRate");
			HasChoosenRace = nbt.getBoolean("HasChoosenRace");
			HasChoosenSubRace = nbt.getBoolean("HasChoosenSubRace");
			HasPocket = nbt.getBoolean("HasPocket");
			HumanCheck = nbt.getBoolean("HumanCheck");
			RaceUpdate = nbt.getBoolean("RaceUpdate");
			ShowRaceOverlay = nbt.getBoolean("ShowRaceOverlay");
			ShowClose = nbt.getBoolean("ShowClose");
			UseHints = nbt.getBoolean("UseHints");
		}

		/**
		 * Sends only to the player this data belongs to; for any entity that is not a server
		 * player it does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Carries one player's full variable set to that player's client.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CreracesMod.MODID, "player_variables_sync"));
		/**
		 * Decoding builds a fresh PlayerVariables and fills every field from the received NBT.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec
				.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Acted on only on the client side. On the main thread it copies the received data into
		 * the local player's attachment through a write-then-read NBT round trip, so the existing
		 * attachment object keeps its identity and only its fields change.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null)
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess())));
		}
	}
}
