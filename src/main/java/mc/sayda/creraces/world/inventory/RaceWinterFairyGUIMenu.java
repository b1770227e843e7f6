/*
 * Binds RACE_WINTER_FAIRY_GUI to the shared GUIMenu. Opened from the orb, its extra data holds the
 * clicked block position.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class RaceWinterFairyGUIMenu extends CreracesModMenus.GUIMenu {
	public RaceWinterFairyGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RACE_WINTER_FAIRY_GUI.get(), id, inv, extraData);
	}
}
