/*
 * Client container screen that draws layered textures around a 176x166 panel, coloured text rows
 * to its left, and four image buttons. Many layers and two of the buttons depend on static
 * procedure checks, which are evaluated again on every frame rather than cached. Each button click
 * sends a RaceAirDragonbornGUIButtonMessage to the server with a button id from 0 to 3 and the
 * menu's x, y, z, and also runs the same handler locally with the menu's player. While the pointer
 * is over the 16x16 icon drawn last in renderBg, render shows a custom multi-line tooltip in place
 * of the vanilla one.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceAirDragonbornGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAirDragonbornProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDragonbornProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceAirDragonbornGUIMenu;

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

public class RaceAirDragonbornGUIScreen extends AbstractContainerScreen<RaceAirDragonbornGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu once and sent unchanged in every button message; the click lambdas read
	 * them through the screen.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceAirDragonbornGUIScreen(RaceAirDragonbornGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// super.init centres the panel from these sizes, so a 480-pixel-wide window gives leftPos
		// = (480 - 176) / 2 = 152; every texture, label and button below is placed relative to
		// that corner, often at negative offsets outside the panel.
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
		// The parent call draws the background, labels and widgets first, so any tooltip drawn
		// afterwards sits on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// This 16x16 hover box sits at the same offset as the 16x16 mf.png icon in renderBg.
			// It covers pixels leftPos-142 to leftPos-127, so moving the icon means
			// moving this box too.
			if (mouseX >= leftPos - 142 && mouseX < leftPos - 142 + 16 && mouseY >= topPos - 29 && mouseY < topPos - 29 + 16) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				// A null text draws no tooltip, yet the flag below is still set, so the vanilla
				// tooltip stays hidden while the pointer is over the icon.
				if (hoverText != null) {
					// Each newline starts a new tooltip line, so "A\nB" becomes two literal
					// components.
					guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint and turns on blending so transparent areas of the PNGs show the layers
		// beneath; blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws the whole texture at its own size because the drawn size equals the
		// texture size; here that spans leftPos-4 to leftPos+177 and topPos-26 to topPos+194.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_air_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		// Drawn after the background so the frame overlays its edges; it covers leftPos-25 to
		// leftPos+200.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		if (ShowDragonbornProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dragonborn_air_splash.png"), this.leftPos + -22, this.topPos + -12, 0, 0, 200, 200, 200, 200);
		}
		// The title is drawn after the splash so it sits above it, and the dragonborn text below
		// is drawn over the title.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowDragonbornProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dragonborn_text.png"), this.leftPos + 13, this.topPos + -35, 0, 0, 145, 20, 145, 20);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// This icon and crystal_green_top share the same spot; the green one is drawn later and
		// covers this one except where it is transparent.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_top.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		// Each wheel layer repeats the check; when it passes, the 150x150 wheel spans leftPos+183
		// to leftPos+333, to the right of the panel.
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
			// The 100x100 inner layers sit 26 pixels right of and 28 pixels below the wheel's
			// corner and stack in the order written, the last one on top.
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_3.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		// The three decorations are checked separately, so if more than one check passes they
		// overlap at nearly the same spot, with the later one on top.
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
			// Drawn at the same offset as the hover box in render.
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Consumes the key by returning true, so the parent handler does not process Escape as
			// well.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel corner; at -124 the rows start 3 pixels
		// right of the crystal icons, which span -142 to -127.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_page_counter"), 75, 205, -1, false);
		// Rows advance 9 pixels per line, and each group starts at the y of its crystal icon: -2,
		// 43 and 97.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_row6_3"), -124, 142, -52429, false);
		if (ReturnGStateEnabledProcedure.execute()) {
			// Both lines sit beside the icon at y -29, one line height apart.
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_air_dragonborn_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// The parent init computes leftPos and topPos, which every button position below depends
		// on, so it must run first; the buttons are created again on each init, for example after
		// a resize.
		super.init();
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e ->
		{
			int x = this.x;
			int y = this.y;
			// The same id goes both to the server and to the local handler, so both sides act on
			// the click.
			PacketDistributor.sendToServer(new RaceAirDragonbornGUIButtonMessage(0, x, y, z));
			RaceAirDragonbornGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the whole normal or hover PNG stretched to the 86x48 widget; the hover
				// texture is used while the widget is hovered or keyboard-focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_left);
		// Mirrors the left arrow: this one spans leftPos+113 to leftPos+199, while the left one
		// spans leftPos-24 to leftPos+62.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e ->
		{
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaceAirDragonbornGUIButtonMessage(1, x, y, z));
			RaceAirDragonbornGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e ->
		{
			int x = this.x;
			int y = this.y;
			// The click runs the same check the widget uses for drawing, so while it is false the
			// button is invisible and clicking it sends nothing.
			if (ShowDragonbornProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceAirDragonbornGUIButtonMessage(2, x, y, z));
				RaceAirDragonbornGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowDragonbornProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		addRenderableWidget(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e ->
		{
			int x = this.x;
			int y = this.y;
			// The check here takes the player, so whether id 3 is sent depends on that player;
			// when it fails, the widget is not drawn either.
			if (AllowSelectAirDragonbornProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceAirDragonbornGUIButtonMessage(3, x, y, z));
				RaceAirDragonbornGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectAirDragonbornProcedure.execute(entity)) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		// Last of the four widgets, added in creation order, which also sets their keyboard focus
		// order.
		addRenderableWidget(imagebutton_info_button);
	}
}
