/*
 * Client-side container screen for the giant race page: it draws layered background art, three
 * groups of trait labels, a trait wheel and four image buttons. Each click on a button sends a
 * RaceGiantGUIButtonMessage carrying the button's index (0 to 3) and the menu's x, y, z to the
 * server, then runs the same handler locally on the player. Static procedures, checked again on
 * every frame, decide which layers, labels and buttons appear. init must run before the buttons
 * exist, and the parent screen calls renderBg, renderLabels and render on each frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceGiantGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect11Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowGiantProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceGiantGUIMenu;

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

public class RaceGiantGUIScreen extends AbstractContainerScreen<RaceGiantGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor; x, y, z are passed unchanged into every button
	 * packet and into the local handler call.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true and back to false inside updateMenuState and read nowhere else in this class.
	 */
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The 176x166 size feeds the parent's centring of leftPos and topPos: in a 576-wide window
	 * leftPos is (576 - 176) / 2 = 200, the value used in the hover example in render.
	 */
	public RaceGiantGUIScreen(RaceGiantGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	/**
	 * ScreenAccessor hook; every argument is ignored, so a call here changes nothing that is
	 * drawn.
	 */
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, widgets and labels first, so any tooltip drawn
		// afterwards sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		// Lets the custom tooltip replace the default slot tooltip, so at most one tooltip is
		// drawn per frame.
		boolean customTooltipShown = false;

		// The hit box matches the 16x16 mf.png icon drawn at (-142, -29) in renderBg. With leftPos
		// 200 the hover range is mouseX 58 to 73.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= this.leftPos + -142 && mouseX < this.leftPos + -126 && mouseY >= this.topPos + -29 && mouseY < this.topPos + -13) {
			// Each newline starts a new tooltip line: "a\nb" becomes two literal components. A
			// null text draws nothing, yet the flag below is still set, which also suppresses the
			// default tooltip.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}

		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending so PNG transparency composites;
		// blending is disabled again after the last blit.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Arguments are texture, screen x and y, u and v of 0, draw size, then texture size;
		// because the draw size equals the texture size, each image is drawn whole at 1:1.
		// Negative offsets reach outside the 176x166 panel, so this 181-wide background spans
		// leftPos - 4 to leftPos + 177.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);

		// Draw order sets the layering: the border covers the background, the splash covers the
		// border, and the title covers the splash.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);

		if (ShowGiantProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/giant_splash.png"), this.leftPos + -14, this.topPos + -43, 0, 0, 180, 235, 180, 235);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);

		if (ShowGiantProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/giant_text.png"), this.leftPos + 51, this.topPos + -38, 0, 0, 69, 24, 69, 24);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);

		// The crystal icons sit 18 px left of the label column at -124 (16 px icon plus a 2 px
		// gap), and their y values -2, 43 and 97 match the first row of each label group in
		// renderLabels.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 97, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer calls ShowCloseProcedure again, so all nine layers appear or disappear
		// together. The 150x150 frames sit at leftPos + 183, just right of the panel, and the
		// 100x100 segment images are stacked at one shared position.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_3.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_3.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);

		// All three seasonal decorations share the same spot above the title, so if more than one
		// procedure returns true, the later image is drawn over the earlier one.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);

		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);

		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);

		// The icon is drawn at the same rectangle that render tests for its hover tooltip, so the
		// two coordinates must be changed together.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key. Closing through the player's container ends the menu on the
		// server as well, and returning true stops the key from reaching the parent.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. The colours are ARGB ints: -1 is
		// 0xFFFFFFFF white, -13369549 is 0xFF33FF33 and -52429 is 0xFFFF3333. Rows within a group
		// are 9 px apart.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_page_counter"), 70, 205, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row6_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_row7_3"), -124, 151, -52429, false);
		// The two mf lines at y -29 and -20 sit beside the mf icon, and they appear under the same
		// condition as the icon and its tooltip.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_giant_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, and every button position below depends on them;
		// the positions stay fixed until init runs again, for example after a resize.
		super.init();
		// ImageButton arguments are x, y, width 86, height 48, a normal and hover texture pair,
		// and the press action. The left arrow sends index 0 with no condition.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
					// These locals shadow the fields with the same values, while z is read
					// straight from the field.
					int x = this.x;
					int y = this.y;
					// Send network packet to server
					PacketDistributor.sendToServer(new RaceGiantGUIButtonMessage(0, x, y, z));
					// Handle action locally for immediate feedback
					RaceGiantGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Blits the chosen texture whole, scaled to the button size. sprites.get returns the
			// hover texture while the button is hovered or focused.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		// The right arrow mirrors the left one at leftPos + 113 and sends index 1 with no
		// condition.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
					int x = this.x;
					int y = this.y;
					// Send network packet to server
					PacketDistributor.sendToServer(new RaceGiantGUIButtonMessage(1, x, y, z));
					// Handle action locally for immediate feedback
					RaceGiantGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
					int x = this.x;
					int y = this.y;
					// When ShowGiantProcedure returns false, a click sends no packet and runs no
					// local action, even though the button is still added and can receive clicks.
					if (ShowGiantProcedure.execute()) {
						// Send network packet to server
						PacketDistributor.sendToServer(new RaceGiantGUIButtonMessage(2, x, y, z));
						// Handle action locally for immediate feedback
						RaceGiantGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Drawing uses the same check as the click, so the button is hidden exactly when a
				// click would do nothing.
				if (ShowGiantProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
					int x = this.x;
					int y = this.y;
					// The info button sends index 3 only while AllowSelect11Procedure allows it
					// for this player.
					if (AllowSelect11Procedure.execute(entity)) {
						// Send network packet to server
						PacketDistributor.sendToServer(new RaceGiantGUIButtonMessage(3, x, y, z));
						// Handle action locally for immediate feedback
						RaceGiantGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Checked on every frame, so the button appears as soon as the procedure starts
				// returning true, without reopening the screen.
				if (AllowSelect11Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}

}
