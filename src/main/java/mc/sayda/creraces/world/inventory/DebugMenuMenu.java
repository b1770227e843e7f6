/*
 * Binds the DEBUG_MENU menu type to the shared GUIMenu, passing on window id, inventory and extra
 * data unchanged.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class DebugMenuMenu extends CreracesModMenus.GUIMenu {
	public DebugMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.DEBUG_MENU.get(), id, inv, extraData);
	}
}
