/*
 * Client-side container screen for the troll race page. It draws a layered background, three
 * colour groups of trait labels, an optional wheel panel, seasonal decorations and four image
 * buttons. Each button click sends a RaceTrollGUIButtonMessage with a button id from 0 to 3 and
 * the menu's position to the server, and also runs handleButtonAction locally with the same
 * arguments. Visibility checks (ShowTrollProcedure, ShowCloseProcedure, AllowSelect15Procedure,
 * ReturnGStateEnabledProcedure) run again on every frame, so elements can appear or vanish while
 * the screen stays open. The menu supplies the world, position and player, and init places every
 * widget relative to leftPos and topPos.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceTrollGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect15Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowTrollProcedure;
import mc.sayda.creraces.world.inventory.RaceTrollGUIMenu;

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

public class RaceTrollGUIScreen extends AbstractContainerScreen<RaceTrollGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once in the constructor. The button callbacks reuse the position and
	 * player for every message they send.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set only inside updateMenuState, which clears it again before returning, so it reads false
	 * outside that call.
	 */
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init, which builds new instances each time the screen is initialised.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceTrollGUIScreen(RaceTrollGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class centres leftPos and topPos from these sizes. Much of the drawing lies
		// outside this 176 by 166 box, from leftPos - 142 on the left to leftPos + 333 on the
		// right, so the box only anchors the layout.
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
		// super.render draws the background, widgets and labels first. The tooltip logic below
		// then draws on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Keeps the usual slot tooltip from being drawn over the custom hover tooltip in the same
		// frame.
		boolean customTooltipShown = false;
		// The hover area is the mf icon's 16 pixels square from its corner (leftPos - 142, topPos
		// - 29). It only exists while the same condition that draws the icon is true.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= this.leftPos - 142 && mouseX < this.leftPos - 142 + 16 && mouseY >= this.topPos - 29 && mouseY < this.topPos - 29 + 16) {
			// The hover area stays claimed even when this returns null. Nothing is drawn, and the
			// slot tooltip is still skipped.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				// Each newline-separated piece becomes its own tooltip line, so "A\nB" shows as
				// two lines, A above B.
				guiGraphics.renderComponentTooltip(this.font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()),
						mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint so no textures are colour-shifted, and enables blending so their alpha
		// channels show through. Blending is turned off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit draws the whole texture at 1:1, since the drawn size equals the texture size.
		// Later blits are painted over earlier ones, so the order of these calls sets the
		// layering.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		// The background spans leftPos - 4 to leftPos + 177, and the border spans leftPos - 25 to
		// leftPos + 200, so the border frames the background on every side.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		// The splash is drawn after the border but before the title, so the title image covers its
		// upper part.
		if (ShowTrollProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/troll_splash.png"), this.leftPos - 2, this.topPos - 14, 0, 0, 200, 200, 200, 200);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowTrollProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/troll_text.png"), this.leftPos + 54, this.topPos - 35, 0, 0, 68, 21, 68, 21);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_1.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// These icons sit in the x = -142 column, just left of the label column at -124. Their y
		// values (-2, 43, 106) match the first row of each label group in renderLabels.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 106, 0, 0, 16, 16, 16, 16);
		// These two textures share one position, so the green bottom half is layered over the cyan
		// top half to form a single icon.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan_top.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_bot.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure is evaluated separately for each of the nine wheel layers. The
		// 150-pixel frame layers sit at (183, -31), and the 100-pixel segment layers are drawn
		// over them at (209, -3).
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_3.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		// All three decorations occupy the same strip above the title. If more than one check
		// passes, the later one is drawn over the earlier.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		// The position and condition match the hover check in render, so the tooltip area exists
		// exactly while this icon is shown.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Drawn at y = 205, below the 166-pixel image height, in the strip between the two arrow
		// buttons.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_page_counter"), 70, 205, -1, false);
		// Rows are spaced 9 pixels apart in three groups: four rows from -2, six from 43 and six
		// from 106. Each group uses its own packed ARGB colour, and the third group's colour
		// differs from the first two.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row6_2"), -124, 88, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row1_3"), -124, 106, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row2_3"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row3_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row4_3"), -124, 133, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row5_3"), -124, 142, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_row6_3"), -124, 151, -52429, false);
		// The two lines at y = -29 and -20 sit beside the icon drawn at (-142, -29) under the same
		// condition.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_troll_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first, because it computes the leftPos and topPos that every button
		// position below depends on.
		super.init();
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"),
						ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")
				),
				e -> {
					// These locals copy the screen's fields, while z is read from the field
					// directly. The same id and coordinates go both to the server and to the local
					// handler.
					int x = RaceTrollGUIScreen.this.x;
					int y = RaceTrollGUIScreen.this.y;
					// The message is sent before the same action runs on the client, so both sides
					// process button 0 with identical arguments.
					PacketDistributor.sendToServer(new RaceTrollGUIButtonMessage(0, x, y, z));
					RaceTrollGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}
		) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen texture as one whole image scaled to the button's full size.
				// sprites.get returns the hover texture while the button is hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		// The right arrow mirrors the left one at leftPos + 113 and sends id 1.
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"),
						ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")
				),
				e -> {
					int x = RaceTrollGUIScreen.this.x;
					int y = RaceTrollGUIScreen.this.y;
					PacketDistributor.sendToServer(new RaceTrollGUIButtonMessage(1, x, y, z));
					RaceTrollGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}
		) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/traits_button.png"),
						ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")
				),
				e -> {
					int x = RaceTrollGUIScreen.this.x;
					int y = RaceTrollGUIScreen.this.y;
					// The button stays in the widget list even when its image is hidden, so clicks
					// on its area still arrive here. This same check makes those clicks do
					// nothing.
					if (ShowTrollProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceTrollGUIButtonMessage(2, x, y, z));
						RaceTrollGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}
		) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// The draw uses the same condition as the click handler, so the button is visible
				// exactly when clicking it has an effect.
				if (ShowTrollProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		// Placed left of the title at the same height as the traits button. Its click and its
		// drawing are both gated by AllowSelect15Procedure.
		this.imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/select_button2.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")
				),
				e -> {
					int x = RaceTrollGUIScreen.this.x;
					int y = RaceTrollGUIScreen.this.y;
					// Only when this check passes does a click send id 3 and run the local
					// handler. Otherwise the click is silently dropped.
					if (AllowSelect15Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceTrollGUIButtonMessage(3, x, y, z));
						RaceTrollGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}
		) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Repeats the click condition so the button is drawn only while pressing it would
				// act.
				if (AllowSelect15Procedure.execute(entity)) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_info_button);
	}
}
