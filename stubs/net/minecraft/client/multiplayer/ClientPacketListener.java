// Stand-in for Minecraft's ClientPacketListener: the client's view of the players online.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;

public class ClientPacketListener {
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		return minecraft.player != null && minecraft.player.getUUID().equals(id) ? new PlayerInfo(minecraft.getGameType()) : null;
	}
}
