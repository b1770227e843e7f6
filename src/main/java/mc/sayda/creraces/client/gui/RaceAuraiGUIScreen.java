/*
 * Draws a race selection screen on top of a container menu and sends that screen's button presses
 * to the server. The constructor copies the world, position and player from the menu. `renderBg`
 * layers textures, `renderLabels` adds the text rows, and `render` adds a hover tooltip for the
 * status icon. `init` builds four image buttons. Each press sends a `RaceAuraiGUIButtonMessage`
 * carrying a button id and the stored position to the server, then runs the same action on the
 * client at once. Many parts appear only when a procedure returns true, and those checks run again
 * on every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceAuraiGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAuraiProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowAuraiProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;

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

public class RaceAuraiGUIScreen extends AbstractContainerScreen<RaceAuraiGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu, passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;

	/**
	 * Raised only for the span of `updateMenuState`.
	 */
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The 176 by 166 size is what the base `init` uses to centre the panel. For example, a 480
	 * wide window gives `leftPos = (480 - 176) / 2 = 152`. Most art below is placed relative to
	 * `leftPos` and `topPos` and spills well outside that box.
	 */
	public RaceAuraiGUIScreen(RaceAuraiGUIMenu container, Inventory inventory, Component text) {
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

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base class draws the background, widgets and labels first, so the tooltip below
		// lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hit box spans 16 by 16 pixels and matches the `mf.png` icon drawn in `renderBg`.
		// With `leftPos` 200 and `topPos` 60, it covers x 58 to 73 and y 31 to 46, because the
		// upper bounds are exclusive.
		if (ReturnGStateEnabledProcedure.execute())
			if (mouseX >= this.leftPos - 142 && mouseX < this.leftPos - 126 && mouseY >= this.topPos - 29 && mouseY < this.topPos - 13) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					// Each newline in the tooltip text starts a new tooltip line.
					guiGraphics.renderComponentTooltip(
							font,
							Arrays.stream(hoverText.split("\n"))
									.map(Component::literal)
									.collect(Collectors.toList()),
							mouseX, mouseY
					);
				}
				// This is set even when `hoverText` is null, so hovering the icon always hides the
				// normal slot tooltip.
				customTooltipShown = true;
			}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard blending so the textures' alpha is
		// respected. Blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes the texture's own size as both the drawn size and the sheet size, so
		// the whole image is drawn unscaled from its top-left corner. Later blits paint over
		// earlier ones, so this order sets the layering.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_air_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		if (ShowAuraiProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/aurai_splash.png"), this.leftPos - 7, this.topPos - 2, 0, 0, 200, 179, 200, 179);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowAuraiProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/aurai_text.png"), this.leftPos + 50, this.topPos - 39, 0, 0, 73, 26, 73, 26);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// These two icons sit at the same x as the label column in `renderLabels`, and their y
		// values, -2 and +79, match the first row of each label group.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 79, 0, 0, 16, 16, 16, 16);
		// `ShowCloseProcedure` is evaluated separately for each of the eight wheel layers, so all
		// eight appear or vanish together only if it returns the same value within one frame.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		// The three seasonal decorations share nearly the same spot. If more than one procedure
		// returns true, the later one is drawn over the earlier.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		// This uses the same spot as `mf.png`, so when both flags hold, `f.png` covers it.
		if (ReturnLoreAddonsEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's Escape. Returning true stops the base class from also handling
		// the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to `leftPos` and `topPos`, because the base class
		// translates the pose before calling this. An x of -124 puts the text 2 pixels to the
		// right of the 16 pixel crystal icons that start at -142.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_page_counter"), 75, 205, -1, false);
		// Rows step down by 9 pixels. This first group of eight runs from y -2 to 61 and shares
		// one ARGB colour.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row7_1"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row8_1"), -124, 61, -13369549, false);
		// The second colour group starts at 79, level with the second crystal. Rows `_3` carry on
		// the same 9 pixel step from 115 to 124, so they read as one block.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row1_2"), -124, 79, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row2_2"), -124, 88, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row3_2"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row4_2"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row5_2"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_row4_3"), -124, 151, -52429, false);
		// These two lines sit at y -29 and -20, beside the status icon, and follow the same flag
		// that draws it.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_aurai_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// Button id 0. Each button sends its id to the server and also calls `handleButtonAction`
		// locally with the same arguments, so client and server react to the same press. The local
		// `x` and `y` copy the screen's fields, and `z` is read straight from the field.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaceAuraiGUIButtonMessage(0, x, y, z));
			RaceAuraiGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// This replaces the default sprite-atlas drawing. It blits the chosen texture as a
			// standalone image sized exactly to the widget. `sprites.get` picks the hover texture
			// when the button is hovered or focused.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		// Button id 1. It has the same size as the left arrow and sits 137 pixels to its right on
		// the same row.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaceAuraiGUIButtonMessage(1, x, y, z));
			RaceAuraiGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		// Button id 2. `ShowAuraiProcedure` controls both the click and the drawing. When it is
		// false, the button stays in the widget list and keeps its hit area, but it is not drawn
		// and clicking it sends nothing.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ShowAuraiProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceAuraiGUIButtonMessage(2, x, y, z));
				RaceAuraiGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowAuraiProcedure.execute()) {
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		// Button id 3. It follows the same pattern, gated by `AllowSelectAuraiProcedure` for the
		// current player. Clicks are ignored and nothing is drawn while that procedure returns
		// false.
		imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (AllowSelectAuraiProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceAuraiGUIButtonMessage(3, x, y, z));
				RaceAuraiGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectAuraiProcedure.execute(entity)) {
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
