/*
 * Client-side container screen for choosing the autumn fairy race: a 176x166 panel with layered
 * textures, translated trait labels to its left, and two image buttons. The constructor copies the
 * world, block position and player from the menu, and the button handlers later use them. Each
 * handler sends a RaceAutumnFairyGUIButtonMessage (button id plus position) to the server and runs
 * the same handler on the client. Procedures called during every frame decide what appears: the
 * wheel overlay, seasonal decorations, the mf icon with its labels and tooltip, and the select
 * button.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceAutumnFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectAutumnFairyProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceAutumnFairyGUIMenu;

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
 * Implementing CreracesModScreens.ScreenAccessor lets code that holds the screen through that
 * interface call updateMenuState.
 */
public class RaceAutumnFairyGUIScreen extends AbstractContainerScreen<RaceAutumnFairyGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Only updateMenuState writes this, setting it true and then straight back to false, so
	 * outside that method it reads false.
	 */
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_info_button;
	ImageButton imagebutton_traits_button;

	public RaceAutumnFairyGUIScreen(RaceAutumnFairyGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes in init, e.g. a 552px-wide
		// screen gives leftPos = (552 - 176) / 2 = 188, and every blit and button below is placed
		// relative to that.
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
		// The superclass draws the background, widgets and labels first, so any tooltip drawn
		// after it sits on top.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Ensures at most one tooltip: while the mf box is hovered the normal slot tooltip is
		// skipped, even when the procedure returns null and nothing is shown.
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// This is the hover box over the mf icon drawn at leftPos - 142, topPos - 29. With
			// leftPos 200 the hit range is mouseX 58 to 73, the 16px of the icon.
			if (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					// Each newline-separated part becomes its own literal line of the tooltip,
					// drawn at the cursor.
					guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending so the PNG
		// transparency shows; blending is switched off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Blits are drawn in order, so each later texture covers earlier ones; source size equals
		// drawn size, so each texture is drawn whole at 1:1.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_autumn_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/autumn_fairy_splash.png"), this.leftPos - 19, this.topPos - 37, 0, 0, 175, 275, 175, 275);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/fairy_text.png"), this.leftPos + 45, this.topPos - 39, 0, 0, 84, 26, 84, 26);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The crystals sit at leftPos - 142, 18px left of the labels at x -124, and their y values
		// match label rows: -2 with row1_1, 43 with row1_2, 88 with row1_3, 124 with row5_3.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos - 2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 88, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green.png"), this.leftPos - 142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos - 142, this.topPos + 178, 0, 0, 16, 16, 16, 16);
		// The same check is repeated for each of the eight wheel layers, so the procedure runs
		// eight times per frame; the wheel frame is drawn right of the panel and the 100px inner
		// layers are stacked inside it.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos - 3, 0, 0, 100, 100, 100, 100);
		// All three seasonal decorations use the same spot above the title; if more than one
		// procedure returns true they overlap, with the later one on top.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		// Drawn at the exact spot that the hover box in render tests.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing the container this way also notifies the
		// server, and returning true stops the key from being handled again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Other keys go to the superclass, which keeps default behaviour such as the inventory key
		// closing the screen.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The superclass calls this with the origin moved to leftPos, topPos, so negative x values
		// such as -124 draw left of the panel. Colours are ARGB ints: -1 is opaque white.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_page_counter"), 75, 205, -1, false);
		// -13369549 is 0xFF33FF33 as ARGB, used for the first two label groups; -52429
		// (0xFFFF3333) is used for the later groups.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row1_3"), -124, 88, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row2_3"), -124, 97, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row3_3"), -124, 106, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row4_3"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row5_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row1_4"), -124, 142, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_row2_4"), -124, 151, -52429, false);
		// These two lines sit beside the mf icon at y -29 and share its condition, so the icon and
		// its text appear together.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_autumn_fairy_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// The superclass computes leftPos and topPos here, so the buttons must be built after this
		// call. init runs again on resize, which rebuilds the buttons at the new positions.
		super.init();
		imagebutton_info_button = new ImageButton(this.leftPos - 41, this.topPos - 35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			// Local copies hide the fields of the same name; z is still read from the field.
			int x = this.x;
			int y = this.y;
			// Without permission the click does nothing. With it, button id 0 is handled both on
			// the server through the packet and at once on the client.
			if (AllowSelectAutumnFairyProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceAutumnFairyGUIButtonMessage(0, x, y, z));
				RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			// Draws the hover sprite when hovered or focused, stretched to the button size; when
			// selection is not allowed nothing is drawn, but the button is still present.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectAutumnFairyProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
		// The traits button has no condition: it is always drawn, and each click sends button id
		// 1.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos - 35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new RaceAutumnFairyGUIButtonMessage(1, x, y, z));
			RaceAutumnFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
	}
}
