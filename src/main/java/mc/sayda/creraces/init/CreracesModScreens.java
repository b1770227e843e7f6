/*
 * Tells the client which screen to build for each of the mod's menu types, and supplies a helper
 * that draws a living entity posed by two angle values. The registration handler runs once, on the
 * client, when the mod event bus fires RegisterMenuScreensEvent. Each get() on a CreracesModMenus
 * entry is resolved at that moment, so those menu types must be registered before the event fires.
 * The nested interface gives other code one method for pushing a named element's state into an
 * open screen. The drawing helper borrows the entity: it overwrites five rotation fields, draws,
 * then puts them back.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.DayFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.DebugMenuScreen;
import mc.sayda.creraces.client.gui.FairyMirrorGUIScreen;
import mc.sayda.creraces.client.gui.HarpyMirrorGUIScreen;
import mc.sayda.creraces.client.gui.KitsuneMirrorGUIScreen;
import mc.sayda.creraces.client.gui.NightFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.Race3GUIScreen;
import mc.sayda.creraces.client.gui.RaceAirDragonbornGUIScreen;
import mc.sayda.creraces.client.gui.RaceAuraiGUIScreen;
import mc.sayda.creraces.client.gui.RaceAutumnFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceDryadGUIScreen;
import mc.sayda.creraces.client.gui.RaceDwarfGUIScreen;
import mc.sayda.creraces.client.gui.RaceEarthDragonbornGUIScreen;
import mc.sayda.creraces.client.gui.RaceElfGUIScreen;
import mc.sayda.creraces.client.gui.RaceElvesGUIScreen;
import mc.sayda.creraces.client.gui.RaceFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceGiantGUIScreen;
import mc.sayda.creraces.client.gui.RaceGoblinGUIScreen;
import mc.sayda.creraces.client.gui.RaceHarpyGUIScreen;
import mc.sayda.creraces.client.gui.RaceHumanGUIScreen;
import mc.sayda.creraces.client.gui.RaceKitsuneGUIScreen;
import mc.sayda.creraces.client.gui.RaceMermaidGUIScreen;
import mc.sayda.creraces.client.gui.RaceNaiadGUIScreen;
import mc.sayda.creraces.client.gui.RaceNymphGUIScreen;
import mc.sayda.creraces.client.gui.RaceOrcGUIScreen;
import mc.sayda.creraces.client.gui.RaceOreadGUIScreen;
import mc.sayda.creraces.client.gui.RacePixieGUIScreen;
import mc.sayda.creraces.client.gui.RaceRatkinGUIScreen;
import mc.sayda.creraces.client.gui.RaceSlimeGUIScreen;
import mc.sayda.creraces.client.gui.RaceSpringFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceSummerFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceTrollGUIScreen;
import mc.sayda.creraces.client.gui.RaceUndeadGUIScreen;
import mc.sayda.creraces.client.gui.RaceWinterFairyGUIScreen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Dist.CLIENT limits this subscriber to the physical client, so a dedicated server never loads it
 * or the screen classes it references.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModScreens {
	/**
	 * Each call pairs one menu type with the constructor the client calls when the server opens
	 * that menu. A menu type with no line here has no screen to show on the client, so a new menu
	 * needs its own line here, next to its menu type and button message.
	 */
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(CreracesModMenus.DAY_FAIRY_SELECTOR_GUI.get(), DayFairySelectorGUIScreen::new);
		event.register(CreracesModMenus.DEBUG_MENU.get(), DebugMenuScreen::new);
		event.register(CreracesModMenus.FAIRY_MIRROR_GUI.get(), FairyMirrorGUIScreen::new);
		event.register(CreracesModMenus.HARPY_MIRROR_GUI.get(), HarpyMirrorGUIScreen::new);
		event.register(CreracesModMenus.KITSUNE_MIRROR_GUI.get(), KitsuneMirrorGUIScreen::new);
		event.register(CreracesModMenus.NIGHT_FAIRY_SELECTOR_GUI.get(), NightFairySelectorGUIScreen::new);
		event.register(CreracesModMenus.RACE3_GUI.get(), Race3GUIScreen::new);
		event.register(CreracesModMenus.RACE_AIR_DRAGONBORN_GUI.get(), RaceAirDragonbornGUIScreen::new);
		event.register(CreracesModMenus.RACE_AURAI_GUI.get(), RaceAuraiGUIScreen::new);
		event.register(CreracesModMenus.RACE_AUTUMN_FAIRY_GUI.get(), RaceAutumnFairyGUIScreen::new);
		event.register(CreracesModMenus.RACE_DRYAD_GUI.get(), RaceDryadGUIScreen::new);
		event.register(CreracesModMenus.RACE_DWARF_GUI.get(), RaceDwarfGUIScreen::new);
		event.register(CreracesModMenus.RACE_EARTH_DRAGONBORN_GUI.get(), RaceEarthDragonbornGUIScreen::new);
		event.register(CreracesModMenus.RACE_ELF_GUI.get(), RaceElfGUIScreen::new);
		event.register(CreracesModMenus.RACE_ELVES_GUI.get(), RaceElvesGUIScreen::new);
		event.register(CreracesModMenus.RACE_FAIRY_GUI.get(), RaceFairyGUIScreen::new);
		event.register(CreracesModMenus.RACE_GIANT_GUI.get(), RaceGiantGUIScreen::new);
		event.register(CreracesModMenus.RACE_GOBLIN_GUI.get(), RaceGoblinGUIScreen::new);
		event.register(CreracesModMenus.RACE_HARPY_GUI.get(), RaceHarpyGUIScreen::new);
		event.register(CreracesModMenus.RACE_HUMAN_GUI.get(), RaceHumanGUIScreen::new);
		event.register(CreracesModMenus.RACE_KITSUNE_GUI.get(), RaceKitsuneGUIScreen::new);
		event.register(CreracesModMenus.RACE_MERMAID_GUI.get(), RaceMermaidGUIScreen::new);
		event.register(CreracesModMenus.RACE_NAIAD_GUI.get(), RaceNaiadGUIScreen::new);
		event.register(CreracesModMenus.RACE_NYMPH_GUI.get(), RaceNymphGUIScreen::new);
		event.register(CreracesModMenus.RACE_ORC_GUI.get(), RaceOrcGUIScreen::new);
		event.register(CreracesModMenus.RACE_OREAD_GUI.get(), RaceOreadGUIScreen::new);
		event.register(CreracesModMenus.RACE_PIXIE_GUI.get(), RacePixieGUIScreen::new);
		event.register(CreracesModMenus.RACE_RATKIN_GUI.get(), RaceRatkinGUIScreen::new);
		event.register(CreracesModMenus.RACE_SLIME_GUI.get(), RaceSlimeGUIScreen::new);
		event.register(CreracesModMenus.RACE_SPRING_FAIRY_GUI.get(), RaceSpringFairyGUIScreen::new);
		event.register(CreracesModMenus.RACE_SUMMER_FAIRY_GUI.get(), RaceSummerFairyGUIScreen::new);
		event.register(CreracesModMenus.RACE_TROLL_GUI.get(), RaceTrollGUIScreen::new);
		event.register(CreracesModMenus.RACE_UNDEAD_GUI.get(), RaceUndeadGUIScreen::new);
		event.register(CreracesModMenus.RACE_WINTER_FAIRY_GUI.get(), RaceWinterFairyGUIScreen::new);
	}

	/**
	 * Lets code outside a screen update one of its widgets, picked by elementType and name. What
	 * each elementType means, and what runtime type elementState must have, is left to the
	 * implementing screen.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}

	/**
	 * Draws the entity at x, y turned by the two angles, as the inventory draws the player.
	 */
	public static void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		// All five rotation fields are saved first because the same entity object is also drawn in
		// the world; without the restore below it would keep the GUI pose there.
		float savedBodyRot = entity.yBodyRot;
		float savedYRot = entity.getYRot();
		float savedXRot = entity.getXRot();
		float savedHeadRotO = entity.yHeadRotO;
		float savedHeadRot = entity.yHeadRot;
		// Body yaw moves half as far as the Y rotation. For example, angleXComponent 0.5 gives a
		// body yaw of 180 + 0.5 * 20 = 190 and a Y rotation of 180 + 0.5 * 40 = 200, while
		// angleYComponent 0.5 gives a pitch of -0.5 * 20 = -10.
		entity.yBodyRot = 180.0F + angleXComponent * 20.0F;
		entity.setYRot(180.0F + angleXComponent * 40.0F);
		entity.setXRot(-angleYComponent * 20.0F);
		// Current and previous head yaw are set equal so that partial-tick interpolation between
		// them cannot blend the head's in-world angle into this draw.
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();
		// The pose reaches the renderer only through the entity's own fields, which is why they
		// are changed in place rather than passed as arguments.
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, entity);
		// Puts back each value saved above, so these five fields end as they started.
		entity.yBodyRot = savedBodyRot;
		entity.setYRot(savedYRot);
		entity.setXRot(savedXRot);
		entity.yHeadRotO = savedHeadRotO;
		entity.yHeadRot = savedHeadRot;
	}
}
