/*
 * Binds the RACE_UNDEAD_GUI menu type to the shared GUIMenu, passing on window id, inventory and
 * extra data unchanged.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class RaceUndeadGUIMenu extends CreracesModMenus.GUIMenu {
	public RaceUndeadGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RACE_UNDEAD_GUI.get(), id, inv, extraData);
	}
}
