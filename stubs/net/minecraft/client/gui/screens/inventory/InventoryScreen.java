// Stand-in for Minecraft's InventoryScreen: here only its drawing of an entity in a screen, recorded.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
	public static void renderEntityInInventory(GuiGraphics guiGraphics, int x, int y, int scale, LivingEntity entity) {
		guiGraphics.record("entity " + entity.getName().getString() + " at " + x + "," + y + " scale " + scale + " facing " + Math.round(entity.getYRot()));
	}
}
