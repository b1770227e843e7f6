/*
 * Binds the RACE_HARPY_GUI menu type to the shared GUIMenu, passing on window id, inventory and
 * extra data unchanged.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class RaceHarpyGUIMenu extends CreracesModMenus.GUIMenu {
	public RaceHarpyGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RACE_HARPY_GUI.get(), id, inv, extraData);
	}
}
