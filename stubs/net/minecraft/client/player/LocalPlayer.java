// Stand-in for Minecraft's LocalPlayer: the client's side of the player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * closeContainer calls the in-process server player's doCloseContainer instead of sending
 * Minecraft's container-close packet, and clientSideCloseContainer also prints the closed screen's
 * name.
 */
public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	public int permissionLevel;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	@Override
	public GameType gameMode() {
		return minecraft.getGameType();
	}

	@Override
	public boolean hasPermissions(int level) {
		return permissionLevel >= level;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		minecraft.handleSystemChat(message, actionBar);
	}

	/** Closes the screen and tells the server to close its side of the menu. */
	@Override
	public void closeContainer() {
		PacketDistributor.sendGamePacket(() -> {
			MinecraftServer server = MinecraftServer.getInstance();
			ServerPlayer serverPlayer = server == null ? null : server.getPlayerList().getPlayer(getUUID());
			if (serverPlayer != null)
				serverPlayer.doCloseContainer();
		});
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		containerMenu = inventoryMenu;
		if (minecraft.screen != null) {
			System.out.println("[screen] closed " + minecraft.screen.getClass().getSimpleName());
			minecraft.setScreen(null);
		}
	}
}
