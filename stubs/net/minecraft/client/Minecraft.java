// Stand-in for Minecraft's client: the local player and level, the open screen, and what reaches it from the server
// (chat lines, screens opened and closed, game mode, dimension). What the player sees is printed.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Font font = new Font();
	private final ClientPacketListener connection = new ClientPacketListener(this);
	GameType gameType = GameType.SURVIVAL;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public int getGuiWidth() {
		// Fixed here; on the real client the scaled GUI size follows the window and GUI scale.
		return 427;
	}

	public int getGuiHeight() {
		return 240;
	}

	/** Joins the world: a client level and the local player that stands for the server's player. */
	public void joinWorld(ResourceKey<Level> dimension, GameProfile profile) {
		level = new ClientLevel(dimension);
		player = new LocalPlayer(this, level, profile);
		level.addFreshEntity(player);
	}

	public void leaveWorld() {
		setScreen(null);
		player = null;
		level = null;
	}

	public void setScreen(Screen newScreen) {
		if (screen != null)
			screen.removed();
		// A null screen stays null here, where the real client opens the title screen when there
		// is no level, or the death screen for a dead player.
		screen = newScreen;
		if (newScreen != null) {
			newScreen.init(this, getGuiWidth(), getGuiHeight());
			System.out.println("[screen] opened " + newScreen.getClass().getSimpleName() + " \"" + newScreen.getTitle().getString() + "\"");
		}
	}

	public GameType getGameType() {
		return gameType;
	}

	public void handleSystemChat(Component message, boolean actionBar) {
		// Prints the text with § formatting codes removed, instead of showing it in the chat or
		// action bar.
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString().replaceAll("\u00a7.", ""));
	}

	public void handleGameModeChange(GameType gameType) {
		this.gameType = gameType;
		System.out.println("[client] game mode is now " + gameType.getName());
	}

	public <T extends AbstractContainerMenu> void handleOpenScreen(MenuType<T> type, int containerId, Component title, FriendlyByteBuf data) {
		if (player == null)
			return;
		T menu = type.create(containerId, player.getInventory(), data);
		player.containerMenu = menu;
		Screen screen = MenuScreens.create(type, menu, player.getInventory(), title);
		if (screen == null)
			System.out.println("[screen] no screen is registered for menu " + net.minecraft.core.registries.BuiltInRegistries.MENU.getKey(type));
		else
			setScreen(screen);
	}

	public void handleContainerClose() {
		if (player != null)
			player.clientSideCloseContainer();
	}

	public void handleRespawnInLevel(ResourceKey<Level> dimension, double x, double y, double z) {
		if (player == null)
			return;
		level = new ClientLevel(dimension);
		player.setLevel(level);
		level.addFreshEntity(player);
		player.setPos(x, y, z);
		System.out.println("[client] now in " + dimension.location());
	}
}
