/*
 * Runs the client-side screen of a race selection page, built on a container menu whose world,
 * position and player it copies at construction. Each frame, `render` lets the superclass draw
 * `renderBg`, the widgets and `renderLabels`, then picks between a custom tooltip over the
 * top-left icon and the default tooltip. Most images, labels and two buttons appear only while a
 * procedure call returns true, and that call is repeated on every frame and every click, so
 * visibility follows its current result. Each of the four buttons sends a message carrying its
 * index and the menu's x, y and z to the server, then runs the same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceKitsuneGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect17Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowKitsuneProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceKitsuneGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class RaceKitsuneGUIScreen extends AbstractContainerScreen<RaceKitsuneGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu and passed unchanged in every button message, so both sides handle the
	 * action at the same position.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceKitsuneGUIScreen(RaceKitsuneGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// `AbstractContainerScreen` centers this 176x166 box when it computes `leftPos` and
		// `topPos`; for example, a 427-pixel-wide window gives `leftPos` = (427 - 176) / 2 = 125.
		// Many images below use negative or large offsets, so they draw well outside this box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		this.menuStateUpdateActive = true;
		// The arguments are ignored, and the flag is true only between these two statements.
		this.menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass call comes first so the tooltip below is painted over the background,
		// widgets and labels.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Ensures only one tooltip is drawn per frame: either the custom one or the default one.
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// The hover zone is columns -142..-127 and rows -29..-14 from the origin. That covers
			// the 16x16 icon drawn at (-142, -29) in renderBg.
			if (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				// A null text draws nothing, but the flag is still set below, so the default
				// tooltip stays suppressed while the mouse is inside the zone.
				if (hoverText != null) {
					// Each newline-separated piece becomes its own literal line of the tooltip.
					guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// pixels in the PNGs show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws a whole texture at 1:1 scale, because the region size equals the texture
		// size. Drawing order is layering, so the border drawn next covers the edges of this
		// background.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_spirit_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowKitsuneProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/kitsune_splash.png"), this.leftPos + -7, this.topPos + -21, 0, 0, 158, 206, 158, 206);
		}
		if (ShowKitsuneProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/kitsune_text.png"), this.leftPos + 40, this.topPos + -40, 0, 0, 94, 26, 94, 26);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The icons at rows -2, 43 and 97 mark the three label groups drawn in `renderLabels`. A
		// 16-pixel icon at -142 ends at -126, leaving a 2-pixel gap before the labels at -124.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_top.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		// Drawn at the same spot as the previous texture, so the two images stack into a single
		// icon.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		// The wheel layers are drawn bottom to top. The 100x100 layers sit 26 pixels right and 28
		// pixels down from the 150x150 frame (209 - 183 and -3 - (-31)).
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		// All three decorations share nearly the same area. If more than one condition is true,
		// the one drawn later covers the earlier ones.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		// Shares the exact spot of the previous icon, so when both conditions hold this texture is
		// drawn on top. The hover tooltip in `render` depends only on the G-state condition.
		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		// Turns blending off again so rendering that follows this method is not affected.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Returning true consumes the key, so the superclass does not handle Escape a second
			// time.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to `leftPos` and `topPos`. The colors are ARGB: -1 is
		// opaque white, -13369549 is 0xFF33FF33 (green) and -52429 is 0xFFFF3333 (red).
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_page_counter"), 70, 205, -1, false);
		// Rows are 9 pixels apart, and each group starts at the same row as its crystal icon in
		// `renderBg` (-2, 43, 97).
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_row6_3"), -124, 142, -52429, false);
		if (ReturnGStateEnabledProcedure.execute()) {
			// These two lines sit beside the icon drawn at row -29 in `renderBg`, and only under
			// the same condition.
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_kitsune_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// `super.init` computes `leftPos` and `topPos`, so the buttons must be created after it or
		// they would be placed from stale values.
		super.init();
		// The arguments give the position, an 86x48 size and the normal and hover textures. The
		// click sends index 0 to the server and then runs the same handler locally with identical
		// arguments. The local x and y hold the same values as the fields.
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			int x = RaceKitsuneGUIScreen.this.x;
			int y = RaceKitsuneGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceKitsuneGUIButtonMessage(0, x, y, z));
			RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen texture stretched to the full widget size. `sprites.get`
				// returns the hover texture while the button is hovered or focused.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		// Mirrors the left arrow, with index 1 and placed 137 pixels to the right.
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = RaceKitsuneGUIScreen.this.x;
			int y = RaceKitsuneGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceKitsuneGUIButtonMessage(1, x, y, z));
			RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = RaceKitsuneGUIScreen.this.x;
			int y = RaceKitsuneGUIScreen.this.y;
			// The click checks the same condition as the drawing below. While the condition is
			// false the button is invisible, but it still occupies its area and receives clicks,
			// which then do nothing.
			if (ShowKitsuneProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceKitsuneGUIButtonMessage(2, x, y, z));
				RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowKitsuneProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = RaceKitsuneGUIScreen.this.x;
			int y = RaceKitsuneGUIScreen.this.y;
			// Index 3 is sent only while the player passes `AllowSelect17Procedure`, which is
			// checked again on every click rather than once at init.
			if (AllowSelect17Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceKitsuneGUIButtonMessage(3, x, y, z));
				RaceKitsuneGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Hidden under the same condition that gates the click, so the button shows only
				// when pressing it has an effect.
				if (AllowSelect17Procedure.execute(entity)) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_info_button);
	}
}
