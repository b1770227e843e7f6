/*
 * Draws the harpy page of a race-selection container screen and forwards clicks on its four image
 * buttons to the menu's button handler. The constructor copies the world, block position and
 * player from RaceHarpyGUIMenu. init then places the buttons relative to leftPos/topPos, which the
 * superclass centers on the 176x166 panel. Each frame, renderBg stacks textures back to front,
 * renderLabels draws coloured text rows beside two crystal icons, and render adds a tooltip over a
 * 16x16 icon at the upper left. Several textures and two buttons appear only when a procedure
 * check passes, and that check is run again on every frame and click.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceHarpyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect4Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowHarpyProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceHarpyGUIMenu;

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

public class RaceHarpyGUIScreen extends AbstractContainerScreen<RaceHarpyGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceHarpyGUIScreen(RaceHarpyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Only this 176x166 box is used for centering: AbstractContainerScreen.init sets leftPos
		// to (width - 176) / 2, so a 480-wide window gives leftPos 152. Art drawn at negative
		// offsets lies outside the box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, widgets and labels first, so the tooltip below
		// lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The hit box runs from leftPos-142 up to but not including leftPos-126, the 16 pixels of
		// the icon renderBg draws there; with leftPos 152, mouse x from 10 to 25 qualifies. The
		// flag is set even when the text is null, so the slot tooltip stays suppressed over the
		// icon.
		boolean customTooltipShown = false;

		// Custom tooltips
		if (ReturnGStateEnabledProcedure.execute() && (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13)) {
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				// Each newline-separated part of the text becomes its own tooltip line.
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// Prioritize custom tooltips over normal item tooltips
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resetting the tint to opaque white and enabling standard alpha blending lets the PNGs'
		// transparency show. Blending is turned off again at the end so it does not carry into
		// later rendering.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Layers are drawn back to front, and each blit covers earlier ones where they overlap, so
		// reordering these lines changes what is visible. Texture size equals draw size, so each
		// PNG is drawn whole at 1:1.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		if (ShowHarpyProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/harpy_splash.png"), this.leftPos - 10, this.topPos - 69, 0, 0, 200, 250, 200, 250);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowHarpyProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/harpy_text.png"), this.leftPos + 49, this.topPos - 35, 0, 0, 76, 21, 76, 21);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// Each crystal is a red bottom half with a coloured top drawn over it at the same spot:
		// green for the upper crystal, cyan for the lower. The text rows in renderLabels start
		// level with them.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan_top.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_top.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		// The wheel group sits right of the panel. The 150x150 base layers are at +183,-31 and the
		// 100x100 overlays at +209,-3 are drawn over them.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_3.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		// The holiday decorations share nearly the same spot over the title. If more than one
		// check passes, the later one is drawn on top.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		// This icon is drawn at the same place as mf.png and after it, so when both checks pass
		// f.png covers it.
		if (ReturnLoreAddonsEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code. Closing through the player closes the container rather
		// than only the screen. Returning true keeps the superclass from also handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos/topPos, and x -124 is 2 pixels right of the
		// icons' right edge at -126. Colours are ARGB ints: -1 is 0xFFFFFFFF white, -13369549 is
		// 0xFF33FF33 green for rows beside the green crystal, and -52429 is 0xFFFF3333 red for
		// rows beside the red one.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_page_counter"), 73, 205, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row1_2"), -124, 43, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row2_2"), -124, 52, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row3_2"), -124, 61, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row4_2"), -124, 70, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_row5_2"), -124, 79, -52429, false);
		// These two rows start at -29, the top edge of the icon whose tooltip render shows, and
		// use the same check as that tooltip.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_harpy_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Each button sends its index (0 left, 1 right, 2 traits, 3 info) with the block position
		// to the server. It also runs the same handler locally with this player, so both sides act
		// on the click.
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),
				e -> {
					// The local x and y shadow the fields with the same values; z is read from the
					// field directly.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new RaceHarpyGUIButtonMessage(0, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Because texture size is passed as the widget size, the whole PNG fills the
				// widget. The hover PNG is chosen when the button is hovered or keyboard-focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new RaceHarpyGUIButtonMessage(1, x, y, z));
					RaceHarpyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			// This guard matches the one in renderWidget. While it fails, the button is invisible
			// and a click in its area sends nothing.
			if (ShowHarpyProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceHarpyGUIButtonMessage(2, x, y, z));
				RaceHarpyGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Skipping the blit hides the button, but it stays in the widget list and still
				// receives clicks.
				if (ShowHarpyProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			// As with the traits button, the same AllowSelect4Procedure check gates both drawing
			// and sending, so the two stay in step on each frame and click.
			if (AllowSelect4Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceHarpyGUIButtonMessage(3, x, y, z));
				RaceHarpyGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect4Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_info_button);
	}
}
