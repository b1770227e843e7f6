/*
 * A container screen that shows one race page, read-only, and lets the player page through races
 * or open further views through four image buttons. The constructor copies the world, position and
 * player from the menu, and init places the buttons relative to leftPos and topPos. Each frame,
 * renderBg draws the layered textures, renderLabels draws the text rows, and render adds a custom
 * tooltip over one icon. Most textures and two of the buttons are shown only when a procedure
 * check returns true. Every button click sends its id to the server and also runs the same action
 * on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceDryadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDryadProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDryadProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;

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

public class RaceDryadGUIScreen extends AbstractContainerScreen<RaceDryadGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; the button handlers pass it on in every message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The fixed 176 by 166 size is what AbstractContainerScreen centres on screen when it computes
	 * leftPos and topPos, so every offset below is measured from that centred box.
	 */
	public RaceDryadGUIScreen(RaceDryadGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		imageWidth = 176;
		imageHeight = 166;
	}

	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * super.render draws the background, the widgets and the labels first, so the tooltip chosen
	 * here is painted over all of them.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hit box matches the 16x16 icon drawn at (leftPos - 142, topPos - 29) in renderBg.
		// The 16-wide range covers pixels leftPos - 142 to leftPos - 127. Move both together.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= leftPos - 142 && mouseX < leftPos - 142 + 16
				&& mouseY >= topPos - 29 && mouseY < topPos - 29 + 16) {
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				// Each newline-separated part of the text becomes its own tooltip line; for
				// example "A\nB" gives two lines, "A" and "B".
				guiGraphics.renderComponentTooltip(font, Arrays
						.stream(hoverText.split("\n")).map(Component::literal)
						.collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Each blit draws its whole texture at 1:1 scale: the four sizes after u and v are the drawn
	 * size and the texture size, and they match. Later blits paint over earlier ones, so this
	 * order sets the layering.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending is enabled so transparent pixels
		// in the textures show the layers below them.
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The background starts at (leftPos - 4, topPos - 26), reaching past the 176 by 166 box on
		// every side.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_earth2_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);

		// The splash art and the name text further down are each drawn only while this check
		// returns true.
		if (ShowDryadProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dryad_splash.png"), this.leftPos - 15, this.topPos - 3, 0, 0, 200, 179, 200, 179);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);

		if (ShowDryadProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dryad_text.png"), this.leftPos + 48, this.topPos - 35, 0, 0, 74, 21, 74, 21);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);

		// The three crystals sit at x = leftPos - 142, level with the first label row of each text
		// group (y offsets -2, 61 and 115 in renderLabels).
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 115, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 61, 0, 0, 16, 16, 16, 16);

		// Every wheel layer below repeats the same check with the player, so the wheel appears or
		// disappears as a whole. The first three layers are 150 pixels square at (leftPos + 183,
		// topPos - 31); the 100-pixel layers sit 26 and 28 pixels further in.
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos - 31, 0, 0, 150, 150, 150, 150);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		// The decoration blits share almost the same spot, so if more than one check returns true,
		// the later one is drawn on top.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		// Both icons use the same 16 by 16 spot; when both checks are true, f.png is drawn last
		// and covers mf.png.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		}

		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		}

		// Blending is turned off again so that later drawing is not affected by the state set at
		// the top of this method.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; returning true stops super.keyPressed from also acting
		// on the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to (leftPos, topPos), so x = -124 lines up 18 pixels right of
	 * the crystal icons at leftPos - 142. Rows in each group are 9 pixels apart.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// A colour of -1 is opaque white (0xFFFFFFFF); the final false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_page_counter"), 75, 205, -1, false);
		// -13369549 is ARGB 0xFF33FF33, an opaque green, used for the six rows of the first group.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row6_1"), -124, 43, -13369549, false);
		// -52429 is ARGB 0xFFFF3333, an opaque red, shared by the second and third groups.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row1_2"), -124, 61, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row2_2"), -124, 70, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row3_2"), -124, 79, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row4_2"), -124, 88, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row5_2"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row1_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row2_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row3_3"), -124, 133, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row4_3"), -124, 142, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row5_3"), -124, 151, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_row6_3"), -124, 160, -52429, false);
		// These two rows sit at y -29 and -20, beside the 16-pixel icon at topPos - 29 that
		// renderBg and render both use.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_dryad_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it must run before the buttons are placed.
		super.init();

		// Left arrow: sends button id 0. Both arrows are 86 by 48 and sit at topPos + 184, below
		// the difficulty bar.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),

				e -> {
					// Local copies of the position fields; z is read from the field directly.
					int x = this.x;
					int y = this.y;
					// The same id and position go to the server and into the client-side handler,
					// so both sides run the action for this click.
					PacketDistributor.sendToServer(new RaceDryadGUIButtonMessage(0, x, y, z));
					RaceDryadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// The override draws the chosen sprite stretched to the full button size, picking the
			// hover image when the button is hovered or focused.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);

		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new RaceDryadGUIButtonMessage(1, x, y, z));
					RaceDryadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);

		// The traits button checks the same procedure as the dryad splash, both when clicked and
		// when drawn. While it returns false the button is invisible, but it is still added and
		// still takes clicks, which then do nothing.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					if (ShowDryadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceDryadGUIButtonMessage(2, x, y, z));
						RaceDryadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowDryadProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);

		// Sends id 3 only when AllowSelectDryadProcedure returns true for this player; the same
		// check hides the sprite, so the button is drawn only when a click would act.
		imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")),

				e -> {
					int x = this.x;
					int y = this.y;
					if (AllowSelectDryadProcedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceDryadGUIButtonMessage(3, x, y, z));
						RaceDryadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectDryadProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
