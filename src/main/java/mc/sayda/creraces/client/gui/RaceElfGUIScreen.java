/*
 * Shows the elf race-selection page of a container menu and sends the player's button choices to
 * the server. renderBg layers textures around the menu area, renderLabels draws trait rows, and
 * init creates four image buttons. Each button click sends a RaceElfGUIButtonMessage with its
 * index (0 to 3) and the menu's x, y, z to the server, and also runs handleButtonAction locally
 * with the same arguments. Procedure calls decide every frame which layers, labels and buttons
 * appear; each of the two conditional buttons checks the same condition when drawn and when
 * clicked.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceElfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect12Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceElfGUIMenu;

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
 * Screen for RaceElfGUIMenu; the world, position and player are copied once from the menu and
 * never reassigned.
 */
public class RaceElfGUIScreen extends AbstractContainerScreen<RaceElfGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * The block position the menu was opened with; each button sends it unchanged with its index.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Button fields are reassigned on every init call, so they always point at the widgets of the
	 * current layout.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceElfGUIScreen(RaceElfGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes set the box that super.init centres as leftPos = (width - 176) / 2, so a
		// 576-pixel-wide window gives leftPos 200; most art below is drawn outside this box at
		// negative offsets.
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
		// super.render draws the background, widgets and labels first, so the tooltip chosen below
		// lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hover box spans the 16x16 icon that renderBg draws at (-142, -29) when the same
		// procedure is on, so with leftPos 200 only mouseX 58 to 73 counts.
		if (ReturnGStateEnabledProcedure.execute()
				&& mouseX >= leftPos -142&& mouseX < leftPos -126 && mouseY >= topPos -29&& mouseY < topPos -13) {
			// Each newline starts a new tooltip line, so "a\nb" shows as two lines; a null text
			// shows no tooltip, but customTooltipShown still becomes true and the default slot
			// tooltip is held back as well.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	
	/**
	 * Textures are drawn in call order, so each later blit covers earlier ones where they overlap.
	 * Every blit draws the whole texture at its own size, because the last two arguments equal the
	 * drawn width and height.
	 */
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// White shader colour keeps the textures untinted, and blending lets their transparent
		// pixels show the layers beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		// The splash goes before the title, so the title frame is drawn over the splash's top
		// edge.
		if (ShowElfProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/elf_splash.png"), this.leftPos + 2, this.topPos + -20, 0, 0, 170, 217, 170, 217);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowElfProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/elf_text.png"), this.leftPos + 65, this.topPos + -33, 0, 0, 36, 19, 36, 19);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal icons sit at y -2, 43 and 97, the y values where the three label
		// groups in renderLabels start; the labels at x -124 begin 2 pixels after the 16-pixel
		// icon drawn at -142.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		// Every wheel layer repeats the same ShowCloseProcedure check, so the procedure runs once
		// per layer per frame. The three 150x150 frames go down first, then the 100x100 overlays
		// stack on top at (209, -3).
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_3_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_3_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		// All three seasonal decorations share the strip at y -65 above the title; if more than
		// one procedure returns true, each is drawn and the later one covers the earlier.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		// This icon, the two label_mf lines in renderLabels and the hover tooltip in render all
		// depend on ReturnGStateEnabledProcedure, so they appear and disappear together.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		// Blending is turned off again so rendering after the background is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing through the player also closes the container
		// menu, and returning true stops further key handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, so negative x values place text
		// left of the menu box. The colour is a packed ARGB int, and -1 is opaque white.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_page_counter"), 75, 205, -1, false);
		// Rows step 9 pixels down within a group; the first two groups share one colour and the
		// third group uses another.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row6_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_row7_3"), -124, 151, -52429, false);
		// The two mf lines at y -29 and -20 sit beside the icon drawn at (-142, -29) in renderBg.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_elf_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first because it computes leftPos and topPos, which every button
		// position below depends on.
		super.init();
		// The click handler copies x and y into locals that shadow the fields, while z is read
		// from the field; sending index 0 and also running the handler locally applies the result
		// on the client without waiting for the server.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			int x = RaceElfGUIScreen.this.x;
			int y = RaceElfGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceElfGUIButtonMessage(0, x, y, z));
			RaceElfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Draws the whole texture scaled to the 86x48 widget, switching to the hover texture
			// while the button is hovered or focused.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_left);
		// Same as the left arrow but sends index 1, placed 137 pixels further right at the same
		// height.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = RaceElfGUIScreen.this.x;
			int y = RaceElfGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceElfGUIButtonMessage(1, x, y, z));
			RaceElfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_right);
		// Index 2 is sent only while ShowElfProcedure returns true; otherwise a click on the
		// button does nothing.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = RaceElfGUIScreen.this.x;
			int y = RaceElfGUIScreen.this.y;
			if (ShowElfProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceElfGUIButtonMessage(2, x, y, z));
				RaceElfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			// Drawing checks the same procedure as the click, so the button is invisible exactly
			// when its click has no effect.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowElfProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_traits_button);
		// Index 3 depends on AllowSelect12Procedure for the player, evaluated again on each click
		// rather than stored at init.
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = RaceElfGUIScreen.this.x;
			int y = RaceElfGUIScreen.this.y;
			if (AllowSelect12Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceElfGUIButtonMessage(3, x, y, z));
				RaceElfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			// When the procedure returns false nothing is drawn, yet the widget is still added and
			// keeps its place in the layout.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect12Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0.0F, 0.0F, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(imagebutton_info_button);
	}
}
