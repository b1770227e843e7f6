/*
 * Draws the client-side race pixie selection screen for a RacePixieGUIMenu and relays its four
 * button clicks. The constructor copies the menu's position and player, init places the buttons
 * relative to leftPos and topPos, and each frame renderBg layers textures, renderLabels writes the
 * translated text rows, and render adds a custom tooltip over one icon. Many layers and two
 * buttons appear only while a procedure returns true, and those procedures are asked again on
 * every frame rather than cached. Each click sends a RacePixieGUIButtonMessage with a button id
 * and the menu's x, y, z to the server and also runs the same action locally.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RacePixieGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect14Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowPixieProcedure;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;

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

public class RacePixieGUIScreen extends AbstractContainerScreen<RacePixieGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Coordinates copied from the menu and passed unchanged in every button message.
	 */
	private final int x, y, z;
	/**
	 * Player from the menu, passed to the ShowClose and AllowSelect14 checks and to the local
	 * button handling.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init, so each run of init replaces these with new buttons at freshly computed
	 * positions.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// The flag is raised and lowered again with nothing in between, so elementType, name and
		// elementState have no effect on this screen.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	public RacePixieGUIScreen(RacePixieGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Must be set before init, because the base init derives leftPos and topPos by centring
		// this 176 by 166 box; on a 480-wide screen leftPos is (480 - 176) / 2 = 152, and most
		// drawing is placed at offsets from it, many falling outside the box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws background, widgets and labels first, so any tooltip drawn below
		// lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The hit box is the 16 by 16 square where renderBg draws the mf icon; with leftPos 152 it
		// spans mouseX 10 to 25 inclusive.
		boolean customTooltipShown = false;
		
		// Custom tooltip over the mf icon, replacing the default one while hovered
		if (ReturnGStateEnabledProcedure.execute() &&
			mouseX >= this.leftPos - 142 && mouseX < this.leftPos - 126 &&
			mouseY >= this.topPos - 29 && mouseY < this.topPos - 13) {
			
			// The text is split on newlines into one literal component per tooltip line.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(this.font, Arrays.stream(hoverText.split("\n"))
						.map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// Set even when the text is null, so hovering the icon then shows no tooltip at all
			// instead of the default one.
			customTooltipShown = true;
		}

		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on blending so transparent texture areas show
		// the layers beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws the whole texture at its own size: the last two arguments equal the
		// drawn width and height, and the source offset is 0, 0.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0,0, 181, 220, 181, 220);
		// Drawn after the background so the larger border frames it; the order of blits is the
		// stacking order.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0,0, 225, 264, 225, 264);
		// The splash and the name text further down are both gated on the same procedure, asked
		// separately each time.
		if (ShowPixieProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/pixie_splash.png"), this.leftPos - 13, this.topPos - 15, 0,0, 200, 200, 200, 200);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0,0, 188, 60, 188, 60);
		if (ShowPixieProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/pixie_text.png"), this.leftPos + 56, this.topPos - 39, 0,0, 62, 26, 62, 26);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0,0, 93, 12, 93, 12);
		// Crystal icons in the left column mark the start of each label group written by
		// renderLabels at the same heights.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos - 142, this.topPos - 2, 0,0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 106, 0,0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red.png"), this.leftPos - 142, this.topPos + 43, 0,0, 16, 16, 16, 16);
		// The eight wheel layers share one condition but each asks ShowCloseProcedure again, so
		// they appear or disappear together only as long as its answer stays the same within one
		// frame.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos - 31, 0,0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos - 31, 0,0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos - 31, 0,0, 150, 150, 150, 150);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos - 3, 0,0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2.png"), this.leftPos + 209, this.topPos - 3, 0,0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos - 3, 0,0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos - 3, 0,0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos - 3, 0,0, 100, 100, 100, 100);
		}
		// The three seasonal decorations occupy almost the same spot; each is checked on its own,
		// and if more than one is active the later blit covers the earlier.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0,0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0,0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0,0, 151, 42, 151, 42);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 160, 0,0, 16, 16, 16, 16);
		// The mf and f icons share a position; f is drawn second, so it covers mf when both
		// procedures return true, while the tooltip in render still depends only on the mf check.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0,0, 16, 16, 16, 16);
		}
		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0,0, 16, 16, 16, 16);
		}
		// Turns blending back off so it does not carry over into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it closes the container and returns true so the
		// base class does not handle it as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}


	@Override
	public void init() {
		// Must come first, since it computes leftPos and topPos, which every button position below
		// uses.
		super.init();
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			// The message carries the button id to the server, and the next line runs the same id
			// through the handler on the client so local state changes at once.
			PacketDistributor.sendToServer(new RacePixieGUIButtonMessage(0, x, y, z));
			RacePixieGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// Picks the normal or hover sprite from active and hovered-or-focused state and
				// stretches the whole texture to the 86 by 48 widget.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			PacketDistributor.sendToServer(new RacePixieGUIButtonMessage(1, x, y, z));
			RacePixieGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			// The button stays registered when the check fails, so it still takes clicks and
			// focus, but a click then sends nothing.
			if (ShowPixieProcedure.execute()) {
				PacketDistributor.sendToServer(new RacePixieGUIButtonMessage(2, x, y, z));
				RacePixieGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// Skips drawing under the same check as the click, so the hidden button's area
				// looks empty.
				if (ShowPixieProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			// Id 3 is sent only while AllowSelect14Procedure allows it for this player; otherwise
			// the click is ignored.
			if (AllowSelect14Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new RacePixieGUIButtonMessage(3, x, y, z));
				RacePixieGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float partialTicks) {
				// Visibility follows the same per-player check as the click handler.
				if (AllowSelect14Procedure.execute(entity)) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_info_button);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int gx, int gy) {
		// Label coordinates are relative to leftPos and topPos, and the final false turns off the
		// text shadow; colours are packed ARGB ints.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_page_counter"), 70, 205, -1, false);
		// Text at x -124 starts 2 pixels right of the 16-wide crystal icons at -142; rows step
		// down by 9 pixels from each icon's top.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row6_2"), -124, 88, -13369549, false);
		// This group starts at 106, level with the crystal icon drawn at topPos + 106.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row1_3"), -124, 106, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row2_3"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row3_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row4_3"), -124, 133, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row5_3"), -124, 142, -52429, false);
		// This last pair starts at 160, beside the crystal icon drawn at topPos + 160.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row1_4"), -124, 160, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_row2_4"), -124, 169, -52429, false);
		// Both mf label rows sit beside the mf icon at -29 and are shown under the same check as
		// that icon and its tooltip.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_pixie_gui.label_mf2"), -124, -20, -1, false);
		}
	}

}
