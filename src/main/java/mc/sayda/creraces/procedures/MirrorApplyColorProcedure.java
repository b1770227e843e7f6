package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MirrorApplyColorProcedure {
	/**
	 * Tints the addon named like the mirror's text box with the colour typed in that box.
	 */
	public static void execute(Entity entity, String box) {
		if (entity == null)
			return;
		MirrorTintProcedure.execute(entity, box, (entity instanceof Player _player && _player.containerMenu instanceof CreracesModMenus.MenuAccessor _menu && _menu.getMenuState().get("0:" + box) instanceof String _s ? _s : ""));
	}
}
