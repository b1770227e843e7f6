/*
 * Draws the earth dragonborn race-selection page as a container screen and turns its four image
 * buttons into numbered button messages. The constructor copies the block position and player from
 * the menu, and the fixed 176x166 size lets the base class centre the panel into leftPos and
 * topPos, which every blit, label and button offset is measured from. renderBg layers the textures
 * each frame, renderLabels writes the trait rows beside the crystal icons, and render adds a
 * tooltip over the mf icon on top of both. Several images, the tooltip and two buttons appear only
 * while their procedure checks return true, and those checks run again every frame.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceEarthDragonbornGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectEarthDragonbornProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceEarthDragonbornGUIMenu;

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

public class RaceEarthDragonbornGUIScreen extends AbstractContainerScreen<RaceEarthDragonbornGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Taken from the menu; x, y and z are sent with every button message so the server handler
	 * gets the same position as the client.
	 */
	private final int x, y, z;
	/**
	 * The player passed to the visibility procedures and to the local button handler.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceEarthDragonbornGUIScreen(RaceEarthDragonbornGUIMenu container, Inventory inventory, Component text) {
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
	 * Raises menuStateUpdateActive and lowers it again before returning, so the flag reads true
	 * only inside this call; elementType, name and elementState are not read.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base class draws renderBg, the widgets and renderLabels first, so the tooltip below
		// is painted over all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;

		// The hover box matches the 16x16 mf.png icon drawn at leftPos-142, topPos-29 in renderBg.
		// It accepts mouseX from leftPos-142 to leftPos-127, exactly the icon's 16 pixels.
		if ((ReturnGStateEnabledProcedure.execute()) && mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
			String hoverText = ReturnGStateTooltipProcedure.execute();

			// Each newline-separated piece becomes its own tooltip line, so "A\nB" gives two
			// lines; a null text draws nothing but still counts as handled below.
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}

			// Set even when hoverText is null, so hovering the enabled icon always hides the
			// container's own tooltip.
			customTooltipShown = true;
		}

		// Falls back to the container tooltip only when the mouse is off the mf icon or the icon
		// is disabled.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint and turns on standard alpha blending so transparent pixels in
		// the textures let lower layers show; blending is turned off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes the texture size as both the drawn size and the sheet size, so the
		// whole image is drawn once at 1:1; later blits cover earlier ones, so call order is the
		// layer order from the background up.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_earth_bg.png"), leftPos - 4, topPos - 26, 0, 0, 181, 220, 181, 220);
		// The border is drawn after the background and reaches 21 px past it on the left and top
		// (leftPos-25 against leftPos-4, topPos-47 against topPos-26).
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), leftPos - 25, topPos - 47, 0, 0, 225, 264, 225, 264);

		if (ShowDragonbornProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dragonborn_earth_splash.png"), leftPos - 22, topPos - 12, 0, 0, 200, 200, 200, 200);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), leftPos - 7, topPos - 54, 0, 0, 188, 60, 188, 60);

		if (ShowDragonbornProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dragonborn_text.png"), leftPos + 13, topPos - 35, 0, 0, 145, 20, 145, 20);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), leftPos + 41, topPos + 179, 0, 0, 93, 12, 93, 12);
		// The crystals form a 16 px column at leftPos-142 that ends 2 px before the label column
		// at x -124 in renderLabels; each y matches the first label row of a group: -2, 43 and 97.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), leftPos - 142, topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red.png"), leftPos - 142, topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), leftPos - 142, topPos + 97, 0, 0, 16, 16, 16, 16);
		// Drawn at the same spot as crystal_red_bot and after it, so it lies on top of that icon.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_top.png"), leftPos - 142, topPos + 43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer calls ShowCloseProcedure again; the three 150x150 layers share one
		// origin and the five 100x100 layers share another inside it, stacked in call order.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), leftPos + 183, topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), leftPos + 183, topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), leftPos + 183, topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_3.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_2.png"), leftPos + 209, topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		// The three seasonal decorations are checked independently and share the strip 65 px above
		// topPos, so if more than one check is true they overlap, with the later one on top.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), leftPos + 10, topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), leftPos + 11, topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), leftPos + 11, topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ReturnGStateEnabledProcedure.execute()) {
			// Same 16x16 rectangle the hover test in render uses, and level with the mf label
			// lines at y -29 and -20.
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), leftPos - 142, topPos - 29, 0, 0, 16, 16, 16, 16);
		}

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key code; closing the container on the player also tells the
		// server, and returning true keeps the base class from handling the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}

		// Every other key goes to the base screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, since the base class shifts the
		// drawing origin before calling renderLabels; the last argument turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_page_counter"), 75, 205, -1, false);
		// Colours are ARGB ints; rows step 9 px and fall into three groups, one colour per group,
		// starting at y -2, 43 and 97 to line up with the crystal icons drawn in renderBg.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_row6_3"), -124, 142, -52429, false);

		// The two mf lines appear only together with the mf icon, gated by the same check.
		if ((ReturnGStateEnabledProcedure.execute())) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_mf1"), -124, -29, -1, false);
		}

		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_earth_dragonborn_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it must run before the buttons are placed;
		// init runs again on resize, rebuilding the buttons at the new offsets.
		super.init();
		// Button ids 0 to 3 identify the action: each click sends the id and position to the
		// server and also runs the same handler on the client right away.
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			// These locals shadow the fields with the same values; z is read from the field
			// directly.
			int x = RaceEarthDragonbornGUIScreen.this.x;
			int y = RaceEarthDragonbornGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceEarthDragonbornGUIButtonMessage(0, x, y, z));
			RaceEarthDragonbornGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				// Picks the hover texture when the button is hovered or focused and stretches the
				// whole texture over the 86x48 widget.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = RaceEarthDragonbornGUIScreen.this.x;
			int y = RaceEarthDragonbornGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceEarthDragonbornGUIButtonMessage(1, x, y, z));
			RaceEarthDragonbornGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = RaceEarthDragonbornGUIScreen.this.x;
			int y = RaceEarthDragonbornGUIScreen.this.y;

			// The same check gates both drawing and clicking, so while it is false the button is
			// invisible and a click on its area sends nothing.
			if (ShowDragonbornProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceEarthDragonbornGUIButtonMessage(2, x, y, z));
				RaceEarthDragonbornGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (ShowDragonbornProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = RaceEarthDragonbornGUIScreen.this.x;
			int y = RaceEarthDragonbornGUIScreen.this.y;

			// Selection goes through only when the procedure accepts this player; the check runs
			// again on every click and, in renderWidget, on every frame.
			if (AllowSelectEarthDragonbornProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceEarthDragonbornGUIButtonMessage(3, x, y, z));
				RaceEarthDragonbornGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
				if (AllowSelectEarthDragonbornProcedure.execute(entity)) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_info_button);
	}
}
