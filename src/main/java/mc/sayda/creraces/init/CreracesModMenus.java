/*
 * Declares the menu types for the mod's screens in one deferred register, plus a base menu class
 * and an interface for screen-element state. Each type is built with IMenuTypeExtension.create, so
 * its constructor receives the extra buffer that the server wrote when it opened the menu. GUIMenu
 * takes the player and level from the inventory, reads a block position from that buffer, and
 * keeps a string-keyed state map. MenuAccessor's default method writes into that map and then
 * sends the same change to the other side in a MenuStateUpdateMessage. The server and the open
 * client screen can therefore keep matching element values.
 */
package mc.sayda.creraces.init;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MenuStateUpdateMessage;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.FairyMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.HarpyMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.KitsuneMirrorGUIMenu;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;
import mc.sayda.creraces.world.inventory.RaceAirDragonbornGUIMenu;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;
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
import mc.sayda.creraces.world.inventory.RaceSpringFairyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceSummerFairyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceTrollGUIMenu;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceWinterFairyGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreracesModMenus {
	/**
	 * The holders below resolve only after this register has been attached to the mod event bus
	 * and the menu registry event has run; calling get() on them earlier fails.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, CreracesMod.MODID);
	/**
	 * IMenuTypeExtension.create makes a type whose factory takes a FriendlyByteBuf as well as the
	 * id and inventory. The client-side constructor can then read what the server wrote when
	 * opening the menu. Every entry below follows the same pattern, and each registry name must be
	 * unique within the mod id.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<DayFairySelectorGUIMenu>> DAY_FAIRY_SELECTOR_GUI = REGISTRY.register("day_fairy_selector_gui", () -> IMenuTypeExtension.create(DayFairySelectorGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<DebugMenuMenu>> DEBUG_MENU = REGISTRY.register("debug_menu", () -> IMenuTypeExtension.create(DebugMenuMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<FairyMirrorGUIMenu>> FAIRY_MIRROR_GUI = REGISTRY.register("fairy_mirror_gui", () -> IMenuTypeExtension.create(FairyMirrorGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<HarpyMirrorGUIMenu>> HARPY_MIRROR_GUI = REGISTRY.register("harpy_mirror_gui", () -> IMenuTypeExtension.create(HarpyMirrorGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<KitsuneMirrorGUIMenu>> KITSUNE_MIRROR_GUI = REGISTRY.register("kitsune_mirror_gui", () -> IMenuTypeExtension.create(KitsuneMirrorGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<NightFairySelectorGUIMenu>> NIGHT_FAIRY_SELECTOR_GUI = REGISTRY.register("night_fairy_selector_gui", () -> IMenuTypeExtension.create(NightFairySelectorGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<Race3GUIMenu>> RACE3_GUI = REGISTRY.register("race3_gui", () -> IMenuTypeExtension.create(Race3GUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceAirDragonbornGUIMenu>> RACE_AIR_DRAGONBORN_GUI = REGISTRY.register("race_air_dragonborn_gui", () -> IMenuTypeExtension.create(RaceAirDragonbornGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceAuraiGUIMenu>> RACE_AURAI_GUI = REGISTRY.register("race_aurai_gui", () -> IMenuTypeExtension.create(RaceAuraiGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceAutumnFairyGUIMenu>> RACE_AUTUMN_FAIRY_GUI = REGISTRY.register("race_autumn_fairy_gui", () -> IMenuTypeExtension.create(RaceAutumnFairyGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceDryadGUIMenu>> RACE_DRYAD_GUI = REGISTRY.register("race_dryad_gui", () -> IMenuTypeExtension.create(RaceDryadGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceDwarfGUIMenu>> RACE_DWARF_GUI = REGISTRY.register("race_dwarf_gui", () -> IMenuTypeExtension.create(RaceDwarfGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceEarthDragonbornGUIMenu>> RACE_EARTH_DRAGONBORN_GUI = REGISTRY.register("race_earth_dragonborn_gui", () -> IMenuTypeExtension.create(RaceEarthDragonbornGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceElfGUIMenu>> RACE_ELF_GUI = REGISTRY.register("race_elf_gui", () -> IMenuTypeExtension.create(RaceElfGUIMenu::new));
	/**
	 * "race_elves_gui" is a separate registry name with its own menu class. It does not alias
	 * "race_elf_gui" on the line above.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<RaceElvesGUIMenu>> RACE_ELVES_GUI = REGISTRY.register("race_elves_gui", () -> IMenuTypeExtension.create(RaceElvesGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceFairyGUIMenu>> RACE_FAIRY_GUI = REGISTRY.register("race_fairy_gui", () -> IMenuTypeExtension.create(RaceFairyGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceGiantGUIMenu>> RACE_GIANT_GUI = REGISTRY.register("race_giant_gui", () -> IMenuTypeExtension.create(RaceGiantGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceGoblinGUIMenu>> RACE_GOBLIN_GUI = REGISTRY.register("race_goblin_gui", () -> IMenuTypeExtension.create(RaceGoblinGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceHarpyGUIMenu>> RACE_HARPY_GUI = REGISTRY.register("race_harpy_gui", () -> IMenuTypeExtension.create(RaceHarpyGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceHumanGUIMenu>> RACE_HUMAN_GUI = REGISTRY.register("race_human_gui", () -> IMenuTypeExtension.create(RaceHumanGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceKitsuneGUIMenu>> RACE_KITSUNE_GUI = REGISTRY.register("race_kitsune_gui", () -> IMenuTypeExtension.create(RaceKitsuneGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceMermaidGUIMenu>> RACE_MERMAID_GUI = REGISTRY.register("race_mermaid_gui", () -> IMenuTypeExtension.create(RaceMermaidGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceNaiadGUIMenu>> RACE_NAIAD_GUI = REGISTRY.register("race_naiad_gui", () -> IMenuTypeExtension.create(RaceNaiadGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceNymphGUIMenu>> RACE_NYMPH_GUI = REGISTRY.register("race_nymph_gui", () -> IMenuTypeExtension.create(RaceNymphGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceOrcGUIMenu>> RACE_ORC_GUI = REGISTRY.register("race_orc_gui", () -> IMenuTypeExtension.create(RaceOrcGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceOreadGUIMenu>> RACE_OREAD_GUI = REGISTRY.register("race_oread_gui", () -> IMenuTypeExtension.create(RaceOreadGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RacePixieGUIMenu>> RACE_PIXIE_GUI = REGISTRY.register("race_pixie_gui", () -> IMenuTypeExtension.create(RacePixieGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceRatkinGUIMenu>> RACE_RATKIN_GUI = REGISTRY.register("race_ratkin_gui", () -> IMenuTypeExtension.create(RaceRatkinGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceSlimeGUIMenu>> RACE_SLIME_GUI = REGISTRY.register("race_slime_gui", () -> IMenuTypeExtension.create(RaceSlimeGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceSpringFairyGUIMenu>> RACE_SPRING_FAIRY_GUI = REGISTRY.register("race_spring_fairy_gui", () -> IMenuTypeExtension.create(RaceSpringFairyGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceSummerFairyGUIMenu>> RACE_SUMMER_FAIRY_GUI = REGISTRY.register("race_summer_fairy_gui", () -> IMenuTypeExtension.create(RaceSummerFairyGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceTrollGUIMenu>> RACE_TROLL_GUI = REGISTRY.register("race_troll_gui", () -> IMenuTypeExtension.create(RaceTrollGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceUndeadGUIMenu>> RACE_UNDEAD_GUI = REGISTRY.register("race_undead_gui", () -> IMenuTypeExtension.create(RaceUndeadGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<RaceWinterFairyGUIMenu>> RACE_WINTER_FAIRY_GUI = REGISTRY.register("race_winter_fairy_gui", () -> IMenuTypeExtension.create(RaceWinterFairyGUIMenu::new));

	/**
	 * The menu of a screen opened at x, y, z for the player; it holds the state of the screen's text boxes.
	 */
	public abstract static class GUIMenu extends AbstractContainerMenu implements MenuAccessor {
		/**
		 * Keys take the form "elementType:name" as written by sendMenuStateUpdate, and values are
		 * whatever object the element stored, so readers must cast. It is a plain HashMap with no
		 * synchronization.
		 */
		public final Map<String, Object> menuState = new HashMap<>();
		/**
		 * Taken from the inventory's player, so it is the client level when the menu is built on
		 * the client and the server level when built on the server.
		 */
		public final Level world;
		public final Player entity;
		/**
		 * These stay 0 when the menu is built without extra data, so a screen opened that way
		 * reports position 0, 0, 0.
		 */
		public int x, y, z;

		/**
		 * Only the type and id go to the superclass. GUIMenu adds no slots itself, so any slots
		 * must come from a subclass.
		 */
		protected GUIMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData) {
			super(type, id);
			this.entity = inv.player;
			this.world = inv.player.level();
			// A null buffer skips the read and leaves the position at zero. A buffer that is
			// present must start with a block position, because that is the first value read from
			// it.
			if (extraData != null) {
				BlockPos pos = extraData.readBlockPos();
				this.x = pos.getX();
				this.y = pos.getY();
				this.z = pos.getZ();
			}
		}

		@Override
		public boolean stillValid(Player player) {
			// No distance or block check is made, so the menu stays open until the player or other
			// code closes it.
			return true;
		}

		@Override
		public ItemStack quickMoveStack(Player playerIn, int index) {
			// Returning EMPTY ends the shift-click transfer at once, so shift-clicking moves no
			// items.
			return ItemStack.EMPTY;
		}

		@Override
		public Map<String, Object> getMenuState() {
			// Returns the live map rather than a copy, so callers see and change the menu's own
			// state.
			return menuState;
		}
	}

	/**
	 * Lets code that knows a menu only through this interface read and update its element state.
	 * The implementer supplies the backing map.
	 */
	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		/**
		 * Stores the element's state under "elementType:name" and passes it to the other side: the
		 * server sends it to the player's screen, the client to the server's menu.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			// The value is stored locally before any message goes out, so the sending side already
			// holds it. A second update for the same type and name overwrites the first. For
			// example, elementType 0 and name "text" give the key "0:text".
			getMenuState().put(elementType + ":" + name, elementState);
			// The server-side check comes first, and the packet goes to this one player only. A
			// player that is neither a ServerPlayer nor on the client side gets the local store
			// and nothing is sent.
			if (player instanceof ServerPlayer serverPlayer) {
				PacketDistributor.sendToPlayer(serverPlayer, new MenuStateUpdateMessage(elementType, name, elementState));
			} else if (player.level().isClientSide) {
				// The open client screen is refreshed only when needClientUpdate is true and that
				// screen implements ScreenAccessor. Either way, the server is told on the next
				// line.
				if (Minecraft.getInstance().screen instanceof CreracesModScreens.ScreenAccessor accessor && needClientUpdate)
					accessor.updateMenuState(elementType, name, elementState);
				// The message carries the element type, name and state separately, so the
				// receiving side can rebuild the same "elementType:name" key.
				PacketDistributor.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			}
		}
	}
}
