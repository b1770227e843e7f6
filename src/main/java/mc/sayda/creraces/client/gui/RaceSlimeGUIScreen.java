/*
 * Shows the slime race selection screen. It draws a layered panel, icons and labels, many of them
 * behind procedure checks, and offers four image buttons. Each button sends a
 * RaceSlimeGUIButtonMessage with its id and the menu's block position to the server, and also runs
 * the same handler on the client. The position, world and player are copied from the menu once, in
 * the constructor, and used by every button and check. Each frame, super.render calls renderBg,
 * then the widgets, then renderLabels; render then adds a custom tooltip for the top-left icon.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceSlimeGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect19Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.RaceSlimeGUIMenu;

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

public class RaceSlimeGUIScreen extends AbstractContainerScreen<RaceSlimeGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Taken from the menu; none of the shown methods read it.
	 */
	private final Level world;
	/**
	 * Block position from the menu, sent unchanged with every button message.
	 */
	private final int x, y, z;
	/**
	 * The player from the menu, passed to the per-player procedures and to the local button
	 * handler.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceSlimeGUIScreen(RaceSlimeGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		world = container.world;
		x = container.x;
		y = container.y;
		z = container.z;
		entity = container.entity;
		// The base class centres a 176 by 166 box from these sizes in init. For example, on a 427
		// pixel wide screen leftPos is (427 - 176) / 2 = 125. Most textures here are drawn outside
		// that box through negative or large offsets, so the box only sets the anchor point.
		imageWidth = 176;
		imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Must run first so the background, widgets and labels are drawn before any tooltip goes
		// on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hit box is the 16 by 16 square where renderBg draws the mf and f icons. For example,
		// with leftPos 200 the mouse x must be from 58 to 73. The test uses a half-open range, so
		// the right and bottom edges are not included.
		if (ReturnGStateEnabledProcedure.execute()
				&& (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13)) {
			String hoverText = ReturnGStateTooltipProcedure.execute();
			// A multi-line string becomes one tooltip line per newline. If the string is null
			// nothing is drawn, but the flag below is still set, so the normal item tooltip is
			// still suppressed while the mouse is over the icon.
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Clears any colour tint left by earlier drawing and turns on blending, so the transparent
		// parts of the PNGs show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws the whole texture at 1:1, because the region size equals the texture
		// size. Later blits are drawn on top, so the order is background, border, title, then
		// decorations.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowSlimeProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/slime_splash.png"), this.leftPos - 11, this.topPos - 20, 0, 0, 200, 200, 200, 200);
		if (ShowSlimeProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/slime_text.png"), this.leftPos + 52, this.topPos - 38, 0, 0, 67, 24, 67, 24);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_1.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		// The yellow top and blue bottom crystals share one spot and overlap to make a single
		// two-colour icon, at the same height as the second label group.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_yellow_top.png"), this.leftPos - 142, this.topPos + 70, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_blue_bot.png"), this.leftPos - 142, this.topPos + 70, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 133, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is called again for each wheel layer, so it runs nine times per
		// frame. The layers stack in this order: the three 150 pixel backdrops, then the 100 pixel
		// wheel and its category overlays, inset 26 pixels into the backdrop and 28 pixels down.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		// The mf and f icons share the same square. When both procedures return true, f is drawn
		// over mf.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		if (ReturnLoreAddonsEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		// Blending stays on only for these blits; it is turned off again before the widgets and
		// labels are drawn.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape. The player's container is closed directly, so the
		// server's menu is closed along with the screen; every other key goes to the default
		// handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, because the base class shifts the
		// drawing origin before it calls this method. The colour arguments are ARGB: -1 is opaque
		// white, -13369549 is opaque green and -52429 is opaque red.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_page_counter"), 70, 205, -1, false);
		// Every row label starts at x -124, two pixels right of the 16 pixel crystal icons at x
		// -142. Rows are 9 pixels apart, and the three groups start at y -2, 70 and 133, level
		// with their crystal icons.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row7_1"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row1_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row2_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row3_2"), -124, 88, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row4_2"), -124, 97, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row5_2"), -124, 106, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row6_2"), -124, 115, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row1_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row2_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row3_3"), -124, 151, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row4_3"), -124, 160, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_row5_3"), -124, 169, -52429, false);
		// The two mf lines sit beside the mf icon at y -29, one line below the other.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_slime_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// super.init works out leftPos and topPos, so the buttons must be created after it to be
		// placed correctly. Init runs again when the window is resized, which builds new buttons
		// and replaces the fields.
		super.init();
		// Every button sends its id (0 to 3) with the block position to the server and also runs
		// the same action locally right away. The local x and y copies shadow the screen's own
		// fields with the same values.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			int x = RaceSlimeGUIScreen.this.x;
			int y = RaceSlimeGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceSlimeGUIButtonMessage(0, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		// Same as the left arrow, but sends id 1.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = RaceSlimeGUIScreen.this.x;
			int y = RaceSlimeGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceSlimeGUIButtonMessage(1, x, y, z));
			RaceSlimeGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = RaceSlimeGUIScreen.this.x;
			int y = RaceSlimeGUIScreen.this.y;
			// The click is ignored when ShowSlimeProcedure returns false. The button is still
			// added and can still take focus and clicks; it is only invisible.
			if (ShowSlimeProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceSlimeGUIButtonMessage(2, x, y, z));
				RaceSlimeGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The same check as in the click handler, so the button is drawn only when
				// pressing it would do something.
				if (ShowSlimeProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = RaceSlimeGUIScreen.this.x;
			int y = RaceSlimeGUIScreen.this.y;
			// The select button uses a per-player check. Id 3 is sent and handled only when
			// AllowSelect19Procedure allows it for this player, and the same check hides the
			// button's texture.
			if (AllowSelect19Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceSlimeGUIButtonMessage(3, x, y, z));
				RaceSlimeGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect19Procedure.execute(entity)) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
