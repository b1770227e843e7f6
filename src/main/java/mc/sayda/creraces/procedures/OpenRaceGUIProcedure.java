/*
 * Maps a GUI name to the matching race or mirror menu and opens it for a server-side player. The
 * same name titles the screen and picks the menu class. The clicked position is floored to a block
 * and written into a buffer for the menu. A name that matches none of the listed cases opens the
 * human page.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.world.inventory.FairyMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.HarpyMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.KitsuneMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;
import mc.sayda.creraces.world.inventory.RaceAirDragonbornGUIMenu;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceDwarfGUIMenu;
import mc.sayda.creraces.world.inventory.RaceEarthDragonbornGUIMenu;
import mc.sayda.creraces.world.inventory.RaceElfGUIMenu;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceGiantGUIMenu;
import mc.sayda.creraces.world.inventory.RaceGoblinGUIMenu;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceHumanGUIMenu;
import mc.sayda.creraces.world.inventory.RaceKitsuneGUIMenu;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;
import mc.sayda.creraces.world.inventory.RaceOrcGUIMenu;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;
import mc.sayda.creraces.world.inventory.RaceRatkinGUIMenu;
import mc.sayda.creraces.world.inventory.RaceSlimeGUIMenu;
import mc.sayda.creraces.world.inventory.RaceTrollGUIMenu;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class OpenRaceGUIProcedure {
	// Opens the race page or mirror named by gui (its GUI name, e.g. "RaceDwarfGUI"); the human page otherwise.
	public static void execute(double x, double y, double z, Entity entity, String gui) {
		// A null entity returns before anything is opened.
		if (entity == null)
			return;
		// Menus can only be opened from the server, so client calls do nothing.
		if (entity instanceof ServerPlayer _ent) {
			// The coordinates are floored, so 12.5, 64.0, -7.1 becomes 12, 64, -8.
			BlockPos _bpos = BlockPos.containing(x, y, z);
			// openMenu also sends _bpos to the client, which builds its own copy of the menu from
			// it.
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					// The title is the raw gui string, for example "RaceDwarfGUI", and is not a
					// translation key.
					return Component.literal(gui);
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// A fresh buffer holding only the block position is built each time createMenu
					// runs.
					FriendlyByteBuf _buf = new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos);
					// Switching on a String throws NullPointerException when gui is null, so
					// callers must pass a name.
					return switch (gui) {
						case "RaceUndeadGUI" -> new RaceUndeadGUIMenu(id, inventory, _buf);
						case "RaceDwarfGUI" -> new RaceDwarfGUIMenu(id, inventory, _buf);
						case "RaceEarthDragonbornGUI" -> new RaceEarthDragonbornGUIMenu(id, inventory, _buf);
						case "RaceAirDragonbornGUI" -> new RaceAirDragonbornGUIMenu(id, inventory, _buf);
						case "RaceHarpyGUI" -> new RaceHarpyGUIMenu(id, inventory, _buf);
						case "RaceFairyGUI" -> new RaceFairyGUIMenu(id, inventory, _buf);
						case "RaceMermaidGUI" -> new RaceMermaidGUIMenu(id, inventory, _buf);
						case "RaceNymphGUI" -> new RaceNymphGUIMenu(id, inventory, _buf);
						case "RaceOreadGUI" -> new RaceOreadGUIMenu(id, inventory, _buf);
						case "RaceNaiadGUI" -> new RaceNaiadGUIMenu(id, inventory, _buf);
						case "RaceDryadGUI" -> new RaceDryadGUIMenu(id, inventory, _buf);
						case "RaceAuraiGUI" -> new RaceAuraiGUIMenu(id, inventory, _buf);
						case "RaceGiantGUI" -> new RaceGiantGUIMenu(id, inventory, _buf);
						case "RaceElvesGUI" -> new RaceElvesGUIMenu(id, inventory, _buf);
						case "RaceElfGUI" -> new RaceElfGUIMenu(id, inventory, _buf);
						case "RaceRatkinGUI" -> new RaceRatkinGUIMenu(id, inventory, _buf);
						case "RacePixieGUI" -> new RacePixieGUIMenu(id, inventory, _buf);
						case "RaceTrollGUI" -> new RaceTrollGUIMenu(id, inventory, _buf);
						case "RaceOrcGUI" -> new RaceOrcGUIMenu(id, inventory, _buf);
						case "RaceKitsuneGUI" -> new RaceKitsuneGUIMenu(id, inventory, _buf);
						case "Race3GUI" -> new Race3GUIMenu(id, inventory, _buf);
						case "RaceSlimeGUI" -> new RaceSlimeGUIMenu(id, inventory, _buf);
						case "RaceGoblinGUI" -> new RaceGoblinGUIMenu(id, inventory, _buf);
						// These mirror pages are reached after a choice: SelectRaceProcedure opens
						// the harpy mirror for race 4 and the kitsune mirror for 17, and
						// SelectSubRaceProcedure opens the fairy mirror.
						case "HarpyMirrorGUI" -> new HarpyMirrorGUIMenu(id, inventory, _buf);
						case "KitsuneMirrorGUI" -> new KitsuneMirrorGUIMenu(id, inventory, _buf);
						case "FairyMirrorGUI" -> new FairyMirrorGUIMenu(id, inventory, _buf);
						// "RaceHumanGUI", which the login choice procedure passes, has no case of
						// its own and lands here. A misspelled name therefore also shows the human
						// page instead of failing.
						default -> new RaceHumanGUIMenu(id, inventory, _buf);
					};
				}
			}, _bpos);
		}
	}
}
