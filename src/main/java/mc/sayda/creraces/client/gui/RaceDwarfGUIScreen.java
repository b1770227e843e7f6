/*
 * Client-side container screen for the dwarf page of a race selection menu: it draws layered
 * textures around the panel, translatable text labels and four image buttons. Several pieces of
 * art, one tooltip and two buttons appear only when a procedure check returns true, and those
 * checks run again on every frame or click. Each button click sends a RaceDwarfGUIButtonMessage to
 * the server with the button's index and the menu's x, y and z, and also calls handleButtonAction
 * locally with the same arguments. All positions are offsets from leftPos and topPos, so the
 * parent init must run before any widget is built.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceDwarfGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect2Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowDwarfProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceDwarfGUIMenu;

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

public class RaceDwarfGUIScreen extends AbstractContainerScreen<RaceDwarfGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu in the constructor and passed on unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init; init runs again when the screen is resized, so these are replaced with new
	 * buttons placed at the new leftPos and topPos.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceDwarfGUIScreen(RaceDwarfGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres a box of this size to get the anchor: on a screen 576
		// wide, leftPos = (576 - 176) / 2 = 200. Much of the art is drawn outside this box with
		// negative offsets, so these values set the anchor and not the drawn size.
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
		// The parent draws the background, widgets and labels first, so any tooltip below is
		// painted over them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Uses the same check that decides whether renderBg draws the icon under the hover box, so
		// the tooltip area exists only while that icon is shown.
		if (ReturnGStateEnabledProcedure.execute()) {
			// This box sits over the 16x16 icon drawn in renderBg at (leftPos - 142, topPos -
			// 29), edge pixels included: with leftPos 200, mouseX 58 to 73 counts.
			if (mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
				// Each "\n" starts a new tooltip line, so "a\nb" gives two lines. A null result
				// shows nothing, but the flag below is still set, so the normal tooltip stays
				// hidden while the pointer is over the icon.
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					guiGraphics.renderComponentTooltip(font,
							Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		// Falls back to the standard tooltip for the slot under the mouse.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white so the textures are not coloured by earlier render
		// state. Blending lets transparent pixels in the stacked PNGs show the layers below. It is
		// switched off again at the end of this method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The texture size arguments equal the drawn size, so each image is drawn whole and
		// unscaled. Draw order sets the layering: each later blit covers the earlier ones.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		// The splash goes under the title frame and the dwarf text goes over it, which is why the
		// same check appears twice around the title.
		if (ShowDwarfProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dwarf_splash.png"), this.leftPos + -7, this.topPos + -20, 0, 0, 200, 200, 200, 200);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowDwarfProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dwarf_text.png"), this.leftPos + 47, this.topPos + -35, 0, 0, 77, 21, 77, 21);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_1.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// These crystals sit at x -142, left of the label column at -124, and level with the first
		// row of each label block: y -2, 34 and 79.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red.png"), this.leftPos + -142, this.topPos + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 79, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		// Each wheel layer checks ShowCloseProcedure on its own. The three 150x150 base layers
		// come first, then the 100x100 wheel overlays inside that area, drawn in this order.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_3.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}
		// All three decorations share nearly the same spot. If more than one check is true, the
		// one drawn later covers the earlier ones.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		// Drawn last, at the same 16x16 spot whose hover box render checks for the custom tooltip.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These coordinates are relative to leftPos and topPos, so negative x places text left of
		// the panel. The colour is an ARGB int where -1 is opaque white, and the false argument
		// turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_page_counter"), 73, 205, -1, false);
		// Rows are 9 pixels apart in three blocks that start at y -2, 34 and 79, level with the
		// crystals in renderBg. Listing order does not matter because no two rows overlap.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row1_2"), -124, 34, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row2_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row1_3"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row2_3"), -124, 88, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row3_3"), -124, 97, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row3_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_row4_2"), -124, 61, -13369549, false);
		// Shown beside the 16x16 icon at y -29, under the same check that draws that icon.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_dwarf_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// The parent init computes leftPos and topPos, which every button position below depends
		// on.
		super.init();
		// The anonymous subclass draws the chosen sprite stretched to the full button size.
		// sprites.get picks the hover texture while the button is hovered or focused.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),
				e -> {
					// These locals shadow the fields with the same values; z is read from the
					// field directly.
					int x = this.x;
					int y = this.y;
					// Index 0 tells the handler which button was pressed. The same call then runs
					// on the client, so both sides act on identical arguments.
					PacketDistributor.sendToServer(new RaceDwarfGUIButtonMessage(0, x, y, z));
					RaceDwarfGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					// Same pattern as the left arrow, with index 1.
					PacketDistributor.sendToServer(new RaceDwarfGUIButtonMessage(1, x, y, z));
					RaceDwarfGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					// When the check is false the button is not drawn and a click does nothing,
					// but the widget is still registered and can still take hover and focus.
					if (ShowDwarfProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceDwarfGUIButtonMessage(2, x, y, z));
						RaceDwarfGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowDwarfProcedure.execute()) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")),
				e -> {
					int x = this.x;
					int y = this.y;
					// Gated by AllowSelect2Procedure for the player, both when drawing and when
					// clicked. A click sends index 3.
					if (AllowSelect2Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceDwarfGUIButtonMessage(3, x, y, z));
						RaceDwarfGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect2Procedure.execute(entity)) {
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
