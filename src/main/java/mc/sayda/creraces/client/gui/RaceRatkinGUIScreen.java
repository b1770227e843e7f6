/*
 * Draws a selection screen for a container menu and turns its four image buttons into numbered
 * actions. The constructor copies the world, block position and player from the menu. init lays
 * out the buttons relative to leftPos and topPos, which the superclass works out from the 176 by
 * 166 image size. Each frame, render lets the superclass draw the background, widgets and labels,
 * then shows either a custom hover tooltip or the default one. Several textures, labels and
 * buttons appear only while one of the imported procedures returns true. Each click sends a
 * RaceRatkinGUIButtonMessage to the server and runs the same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceRatkinGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect18Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowRatkinProcedure;
import mc.sayda.creraces.world.inventory.RaceRatkinGUIMenu;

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

public class RaceRatkinGUIScreen extends AbstractContainerScreen<RaceRatkinGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * The button fields are assigned in init, and new buttons replace them each time init runs
	 * again, for example after a resize.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceRatkinGUIScreen(RaceRatkinGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// imageWidth and imageHeight must be set before init, because super.init centres the
		// screen with them: leftPos = (width - 176) / 2, so a window 400 wide gives leftPos 112.
		// Much of the drawing falls outside this box, from leftPos - 142 to past leftPos + 300.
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
		// super.render draws renderBg, the widgets and renderLabels first, so a tooltip drawn
		// after it sits on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Records whether the custom tooltip took this frame, so the default slot tooltip is not
		// drawn as well.
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// The hover box is the range leftPos-142 <= mouseX < leftPos-126 and topPos-29 <=
			// mouseY < topPos-13. That is the 16 pixels each way of the icon drawn at
			// (leftPos-142, topPos-29) in renderBg. For example, with leftPos 100, mouseX -42 to
			// -27 counts.
			if (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
				// A null text draws nothing but still sets the flag below, so the default tooltip
				// stays hidden while the mouse is over the icon.
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					// Each piece split off at a newline becomes its own tooltip line, so "a\nb"
					// gives two lines.
					guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The shader colour is reset to opaque white and default blending is turned on, so
		// textures with transparent pixels can be layered over one another. Blending is turned off
		// again at the end so that later drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The blits run in order, so each later texture is drawn over the earlier ones:
		// background, then border, then title. The texture size arguments equal the drawn size, so
		// each file is drawn whole at that width and height.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);

		// The splash and the text below each call ShowRatkinProcedure on their own, and each
		// appears only when it returns true.
		if (ShowRatkinProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/ratkin_splash.png"), this.leftPos - 25, this.topPos - 62, 0, 0, 225, 250, 225, 250);
		}

		if (ShowRatkinProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/ratkin_text.png"), this.leftPos + 42, this.topPos - 39, 0, 0, 85, 26, 85, 26);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);

		// The icons at leftPos - 142 are 16 pixels wide and end at leftPos - 126. That leaves a
		// 2-pixel gap before the labels that renderLabels draws at x -124.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 97, 0, 0, 16, 16, 16, 16);

		// These two icons share one position, so the yellow one is drawn over the cyan one, and
		// the cyan shows only through its transparent pixels.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan_top.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_yellow_bot.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);

		// Each wheel layer calls ShowCloseProcedure again with the player. The first three layers
		// are 150 pixels square at leftPos + 183, and the later 100-pixel layers are stacked over
		// them in the order written.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		}

		// The three decoration checks do not depend on each other, so if more than one returns
		// true, several decorations are drawn almost on the same spot.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		}

		// mf.png sits where render tests for the hover tooltip under the same procedure. m.png
		// below uses the same spot, so when both procedures return true, m.png covers it.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		}

		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/m.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		}

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's Escape key. It closes the container through the player instead of
		// taking the default handling, and returning true stops the key from going any further.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// renderLabels runs with the pose already moved to (leftPos, topPos), so these coordinates
		// are relative: x -124 lands at leftPos - 124. Within a group the rows step 9 pixels, for
		// example -2, 7, 16, 25. The three groups start at the same y as the three crystal icons
		// (-2, 43, 97). The final false turns off the text shadow.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_page_counter"), 70, 205, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_row5_3"), -124, 133, -52429, false);
		// These two lines, at y -29 and -20, sit beside the icon at topPos - 29 that render also
		// uses for its hover tooltip.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.race_ratkin_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init must run first because it sets leftPos and topPos, which every button
		// position below depends on.
		super.init();
		imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48, new WidgetSprites(
				ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),

				e -> {
					// The local x and y copy the fields, while z is read from the field directly.
					// The message goes to the server and the same handler runs at once on the
					// client, both with button id 0.
					int x = this.x, y = this.y;
					PacketDistributor.sendToServer(new RaceRatkinGUIButtonMessage(0, x, y, z));
					RaceRatkinGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// This renderWidget draws the whole texture at the button's width and height.
			// sprites.get picks the hover texture when the button is hovered or focused.
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_left);
		// This button works like the left arrow but sends button id 1. Both arrows are 86 by 48
		// and sit 137 pixels apart at topPos + 184.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(
				ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),

				e -> {
					int x = this.x, y = this.y;
					PacketDistributor.sendToServer(new RaceRatkinGUIButtonMessage(1, x, y, z));
					RaceRatkinGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(
				ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")),

				e -> {
					int x = this.x, y = this.y;
					// The click does nothing unless ShowRatkinProcedure returns true. The button
					// is still added and can still receive the click, but it is neither drawn nor
					// acted on.
					if (ShowRatkinProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceRatkinGUIButtonMessage(2, x, y, z));
						RaceRatkinGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowRatkinProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		addRenderableWidget(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(
				ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")),

				e -> {
					int x = this.x, y = this.y;
					// Like the traits button, this one is gated on AllowSelect18Procedure with the
					// player for both clicking and drawing, and it sends button id 3.
					if (AllowSelect18Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceRatkinGUIButtonMessage(3, x, y, z));
						RaceRatkinGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (AllowSelect18Procedure.execute(entity)) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		addRenderableWidget(imagebutton_info_button);
	}
}
