/*
 * Builds the client-side container screen for the fairy race selection page. It paints a layered
 * panel, then a column of translated text rows with crystal icons to the left, an optional wheel
 * graphic to the right and seasonal overlays on top. It also adds four image buttons. Each button
 * sends a RaceFairyGUIButtonMessage holding its index (0 to 3) and the menu's x, y, z to the
 * server, and runs the same action locally. Many layers and two buttons appear only while a static
 * procedure check returns true. These checks run again on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect5Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowFairiesProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;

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

/**
 * The screen is bound to a RaceFairyGUIMenu, and every position it draws is measured from
 * leftPos/topPos, the top-left corner of the 176x166 panel.
 */
public class RaceFairyGUIScreen extends AbstractContainerScreen<RaceFairyGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor. x, y, z and entity are then passed to each button
	 * message and to the procedure checks.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init, not in the constructor, because their positions need leftPos/topPos.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The panel size is set here, before init runs. For example, on a screen 480 units wide the
	 * base class centres the panel at leftPos = (480 - 176) / 2 = 152.
	 */
	public RaceFairyGUIScreen(RaceFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Draws the background, widgets and labels through super.render, then shows exactly one
	 * tooltip: the custom one over the mf icon, or else the standard slot tooltip.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Stays false unless the mouse is inside the mf icon's box, so the normal tooltip is
		// suppressed only there.
		boolean customTooltipShown = false;
		// The hit box matches the mf.png icon drawn at leftPos-142, topPos-29. With leftPos 100
		// the x range is -42 to -27, the 16 columns of the icon.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
			// Each "\n" in the returned text starts a new tooltip line, and each line becomes its
			// own literal Component.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// Set even when hoverText is null, so hovering the icon never falls through to the
			// standard tooltip.
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Draw order sets the layering: each blit covers what came before it. Every call passes the
	 * texture's full size as both the drawn size and the texture size, so each image is drawn
	 * whole at 1:1 scale.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Clears any colour tint left by earlier drawing, and turns on blending so the transparent
		// parts of the PNGs show what lies underneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background extends 4 units left of and 26 above the panel corner. The border is
		// drawn after it, larger and further out, so it frames the background.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);

		// The splash is drawn after the border but before the title, so the title image lies over
		// it.
		if (ShowFairiesProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/fairy_splash.png"), this.leftPos + -22, this.topPos + -12, 0, 0, 200, 200, 200, 200);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);

		if (ShowFairiesProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/fairy_text.png"), this.leftPos + 44, this.topPos + -38, 0, 0, 84, 26, 84, 26);
		}

		// Placed near the bottom of the panel, just below the label rows that end at y 187.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);

		// The crystal icons sit at x -142 in a 16-wide column. Their y values (-2, 43, 88, 124,
		// 178) match the first text row of each label group drawn in renderLabels at x -124.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 88, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 124, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 178, 0, 0, 16, 16, 16, 16);

		// The wheel layers are each gated by a separate ShowCloseProcedure call with the player.
		// The 150x150 outer layers go at (183, -31), and the 100x100 inner layers at (209, -3) lie
		// inside them.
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

		// All three seasonal decorations use the same spot, give or take one unit. If more than
		// one check is true at once, the later image covers the earlier one.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		// Uses the same check and the same corner (-142, -29) as the tooltip hit box in render, so
		// the tooltip is active only while the icon is visible.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		// Turns blending back off so drawing done after this method is not affected.
		RenderSystem.disableBlend();
	}

	/**
	 * 256 is GLFW's Escape key code. Returning true consumes the key, so the base class does not
	 * also handle it.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to the panel corner. The -124 column begins 18 units right of
	 * the crystal icons at -142 (16 wide plus a 2-unit gap).
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_page_counter"), 73, 205, -1, false);
		// The rows are 9 units apart. A larger step, such as 25 to 43, starts a new group level
		// with the next crystal icon.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row6_2"), -124, 88, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row7_2"), -124, 97, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row8_2"), -124, 106, -13369549, false);
		// The third and fourth groups use a second ARGB colour. The first two groups share one
		// colour, and -1 (opaque white) is kept for the page counter and the mf lines.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row5_3"), -124, 160, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row1_4"), -124, 178, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_row2_4"), -124, 187, -52429, false);
		// The two mf lines start at y -29 and -20, beside the mf icon drawn at the same y in
		// renderBg. They use the same check, so they show and hide together.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_fairy_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	/**
	 * Adds four buttons, indexes 0 and 1 for the arrows, 2 for traits and 3 for info. Each index
	 * goes into the message sent to the server and into the local handleButtonAction call.
	 */
	@Override
	public void init() {
		// Must run first: the base init computes leftPos/topPos, which every button position below
		// depends on.
		super.init();

		// The left arrow's hit box is 86x48 and starts 24 units left of the panel. It sends index
		// 0 with no condition.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
					// These locals take the field values, and z is read from the field directly,
					// so the message carries the menu's coordinates.
					int x = RaceFairyGUIScreen.this.x;
					int y = RaceFairyGUIScreen.this.y;
					// Send action to server and let server handle it
					PacketDistributor.sendToServer(new RaceFairyGUIButtonMessage(0, x, y, z));
					// Handle action client-side
					RaceFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Overrides the drawing to blit the whole texture at the button's size. sprites.get
			// picks the hover image when the button is hovered or focused.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float pt) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		// The right arrow mirrors the left one. It runs from x 113 to 199 at the same height and
		// sends index 1.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
					int x = RaceFairyGUIScreen.this.x;
					int y = RaceFairyGUIScreen.this.y;
					// Send action to server and let server handle it
					PacketDistributor.sendToServer(new RaceFairyGUIButtonMessage(1, x, y, z));
					// Handle action client-side
					RaceFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float pt) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		// The traits button is gated by ShowFairiesProcedure twice: in the click handler, so no
		// message is sent while the check is false, and in renderWidget, so nothing is drawn.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
					int x = RaceFairyGUIScreen.this.x;
					int y = RaceFairyGUIScreen.this.y;
					// When the check is false, a click on the still-present hit box does nothing
					// at all, neither the local action nor the server message.
					if (ShowFairiesProcedure.execute()) {
						// Send action to server and let server handle it
						PacketDistributor.sendToServer(new RaceFairyGUIButtonMessage(2, x, y, z));
						// Handle action client-side
						RaceFairyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float pt) {
				// When the check is false, this skips only the drawing. The widget stays in the
				// screen's widget list.
				if (ShowFairiesProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		// The info button is 49x20 and sits above the panel's left edge, at the same height as the
		// traits button (y -35). It sends index 3.
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
					int x = RaceFairyGUIScreen.this.x;
					int y = RaceFairyGUIScreen.this.y;
					// AllowSelect5Procedure is called with the player. The same check gates both
					// the click and the drawing below.
					if (AllowSelect5Procedure.execute(entity)) {
						// Send action to server and let server handle it
						PacketDistributor.sendToServer(new RaceFairyGUIButtonMessage(3, x, y, z));
						// Handle action client-side
						RaceFairyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float pt) {
				// When false, the button draws nothing, and any click on its hit box is ignored by
				// the matching check in the handler above.
				if (AllowSelect5Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
