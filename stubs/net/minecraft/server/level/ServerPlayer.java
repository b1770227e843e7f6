// Stand-in for Minecraft's ServerPlayer: the server's side of the player; it opens and closes menus, changes
// dimension and game mode, and sends what the player sees to the client.
package net.minecraft.server.level;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	/** After the tick, the player's health, attributes and inventory are sent to the client, as the game does. */
	@Override
	public void tick() {
		super.tick();
		CompoundTag state = saveWithoutId(new CompoundTag());
		PacketDistributor.sendGamePacket(() -> {
			Player client = Minecraft.getInstance().player;
			if (client != null && client.getUUID().equals(getUUID()))
				client.readClientState(state);
		});
	}

	@Override
	public GameType gameMode() {
		return gameMode.getGameModeForPlayer();
	}

	public boolean setGameMode(GameType gameType) {
		if (gameMode.gameType == gameType)
			return false;
		gameMode.gameType = gameType;
		getAbilities().mayfly = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		getAbilities().instabuild = gameType == GameType.CREATIVE;
		getAbilities().mayBuild = gameType != GameType.ADVENTURE && gameType != GameType.SPECTATOR;
		Minecraft.getInstance().handleGameModeChange(gameType);
		return true;
	}

	@Override
	public boolean hasPermissions(int level) {
		return server.getProfilePermissions(getGameProfile()) >= level;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		Minecraft.getInstance().handleSystemChat(message, actionBar);
	}

	@Override
	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}

	@Override
	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), getRotationVector(), serverLevel(), server.getProfilePermissions(getGameProfile()), getName().getString(), getDisplayName(), server, this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/** Makes the server menu and sends its type, id, title and extra data to the client, which opens its screen. */
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return;
		containerMenu = menu;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		extraData.accept(buf);
		Minecraft.getInstance().handleOpenScreen(menu.getType(), containerCounter, provider.getDisplayName(), buf);
	}

	@Override
	public void closeContainer() {
		Minecraft.getInstance().handleContainerClose();
		doCloseContainer();
	}

	/** Closes the server side of the open menu (the client asked for it, or the server closed it). */
	public void doCloseContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	/** Moves the player to another level (firing the dimension change) or within its own. */
	public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
		if (newLevel == level()) {
			connection.teleport(x, y, z, yRot, xRot);
			return;
		}
		net.minecraft.resources.ResourceKey<Level> from = level().dimension();
		level().removeEntity(this);
		moveTo(x, y, z, yRot, xRot);
		newLevel.addFreshEntity(this);
		Minecraft.getInstance().handleRespawnInLevel(newLevel.dimension(), x, y, z);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, newLevel.dimension()));
	}
}
