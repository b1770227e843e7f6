/*
 * Binds the RACE_GOBLIN_GUI menu type to the shared GUIMenu, passing on window id, inventory and
 * extra data unchanged.
 */
package mc.sayda.creraces.world.inventory;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class RaceGoblinGUIMenu extends CreracesModMenus.GUIMenu {
	public RaceGoblinGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.RACE_GOBLIN_GUI.get(), id, inv, extraData);
	}
}
