/*
 * Draws a race-selection page: a framed 3x3 grid of race slots, a column of coloured crystals with
 * ability labels, a page counter and two large arrow buttons. The menu's world, position and
 * player are copied in the constructor and reused by the button handlers. The middle and right
 * slots of the top row show their race art and selection button only while ShowSlimeProcedure or
 * ShowGoblinProcedure returns true, and their clicks are gated by the same checks. A handled click
 * sends a Race3GUIButtonMessage with a button id and the menu position to the server, then runs
 * Race3GUIButtonMessage.handleButtonAction on the client with the same arguments.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.Race3GUIButtonMessage;
import mc.sayda.creraces.procedures.ReturnFalseProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowGoblinProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowSlimeProcedure;
import mc.sayda.creraces.world.inventory.Race3GUIMenu;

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

public class Race3GUIScreen extends AbstractContainerScreen<Race3GUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu; every outgoing Race3GUIButtonMessage carries these three
	 * values so the handler on both sides gets the same coordinates.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Set to true on entry to updateMenuState and back to false before it returns.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Kept as fields so each widget built in init stays reachable after it is added; init rebuilds
	 * all of them each time it runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon1;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon3;
	ImageButton imagebutton_selection_icon4;
	ImageButton imagebutton_selection_icon5;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon7;
	ImageButton imagebutton_selection_icon8;

	/**
	 * Takes world, position and player straight from the menu, so the menu must have filled those
	 * fields before the screen is built.
	 */
	public Race3GUIScreen(Race3GUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes only centre the panel: the base class's init sets leftPos and topPos from
		// them, e.g. a 427-wide window gives leftPos = (427 - 176) / 2 = 125. The textures drawn
		// in renderBg reach well outside this 176x166 box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * super.render draws the background, widgets and labels; the tooltip pass comes last so it
	 * sits on top of all of them.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Every blit passes the texture's own size as both draw size and texture size, so each image
	 * is drawn whole and unscaled at an offset from leftPos/topPos.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent
		// texture pixels stay see-through; blending is switched off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The background starts 4 left and 26 above the panel origin, and the larger border drawn
		// next starts 21 further out on each side (-25, -47), so the border frames the background.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		// The top-left slot draws only the empty frame; its button in init renders under
		// ReturnFalseProcedure.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 8, this.topPos + -20, 0, 0, 43, 43, 43, 43);
		// Top-row race art is checked against the same procedure each frame, so it appears or
		// disappears without reopening the screen.
		if (ShowSlimeProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race19.png"), this.leftPos + 67, this.topPos + -20, 0, 0, 43, 43, 43, 43);
		}
		if (ShowGoblinProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race20.png"), this.leftPos + 124, this.topPos + -20, 0, 0, 43, 43, 43, 43);
		}
		// The remaining six slots draw only the plain race.png frame, on rows 49 and 119 at
		// columns 8, 67 and 124.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 8, this.topPos + 49, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 67, this.topPos + 49, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 124, this.topPos + 49, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 8, this.topPos + 119, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 67, this.topPos + 119, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race.png"), this.leftPos + 124, this.topPos + 119, 0, 0, 43, 43, 43, 43);
		// Crystals sit in a column at x = -115, 27 pixels apart from y = -11 to 124, with the
		// combined crystal further down at 160; renderLabels lines its text up with these rows.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -115, this.topPos + -11, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green.png"), this.leftPos + -115, this.topPos + 16, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red.png"), this.leftPos + -115, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_yellow.png"), this.leftPos + -115, this.topPos + 70, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_blue.png"), this.leftPos + -115, this.topPos + 97, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_orange.png"), this.leftPos + -115, this.topPos + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_all.png"), this.leftPos + -115, this.topPos + 160, 0, 0, 16, 16, 16, 16);
		// All three decorations use the same position and size, so if more than one procedure
		// returns true the later blit covers the earlier one, with midsummer on top.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 11, this.topPos + -56, 0, 0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -56, 0, 0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -56, 0, 0, 151, 42, 151, 42);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; it closes the container through the player and returns
		// true so the base class does not handle the key again. Every other key falls through to
		// the base class.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin, so -97 lands just right of the
		// crystal column (-115 plus 16 wide). Colour -1 is opaque white and false turns off the
		// text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_page_counter"), 75, 205, -1, false);
		// Each ability description sits 9 pixels below its crystal row, e.g. the cyan row at -11
		// gets its description at -2.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability"), -97, -2, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability1"), -97, 25, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability2"), -97, 52, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability3"), -97, 79, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability4"), -97, 106, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_ability5"), -97, 133, -1, false);
		// The heading labels use the crystal rows' own y values (-11, 16, 43, 70, 97, 124), so
		// each title lines up with the top of its crystal.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_passive"), -97, -11, -1, false);
		// The last pair (160 and 169) belongs to the combined crystal drawn at y = 160.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_all"), -97, 160, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_above"), -97, 169, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_primary"), -97, 16, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_secondary"), -97, 43, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_tertiary"), -97, 70, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_quaternary"), -97, 97, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_3_gui.label_quinary"), -97, 124, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first because it sets leftPos and topPos, which every button
		// position below is built from.
		super.init();
		// Left arrow, 86x48, sits below the grid and extends 24 pixels left of the panel; it sends
		// button id 0.
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			// Copies x and y into locals that shadow the fields; z is read from the field
			// directly, so all three values passed are the menu position.
			int x = this.x;
			int y = this.y;
			// The packet goes to the server first, then the same action runs locally so the client
			// reacts without waiting for a reply.
			PacketDistributor.sendToServer(new Race3GUIButtonMessage(0, x, y, z));
			Race3GUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			// Replaces the default sprite drawing with a plain blit stretched to the button's own
			// size, picking the hover texture while the button is hovered or focused.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		// Right arrow mirrors the left one at x = 113 with its own textures; its click handler has
		// an empty body.
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		// The nine selection buttons (50x64) sit in a 3x3 grid at x = 5, 63, 120 and y = -19, 50,
		// 120, each a few pixels outside the 43x43 slot frame it covers.
		this.imagebutton_selection_icon = new ImageButton(this.leftPos + 5, this.topPos + -19, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Drawing depends on this procedure's result on every frame; the widget is still
				// added and still takes clicks and focus either way, and its click handler has an
				// empty body.
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon);
		// Top-middle selection button, tied to the slime procedure and button id 3.
		this.imagebutton_selection_icon1 = new ImageButton(this.leftPos + 63, this.topPos + -19, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The click repeats the render-time check, so a click on the invisible button sends
			// nothing; with the procedure true it sends id 3 and runs the local handler.
			if (ShowSlimeProcedure.execute()) {
				PacketDistributor.sendToServer(new Race3GUIButtonMessage(3, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Uses the same check as renderBg's race19 art, so the button and its race image
				// appear and disappear together.
				if (ShowSlimeProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon1);
		// Top-right button follows the same pattern as the slime button, using ShowGoblinProcedure
		// and button id 4 alongside the race20 art.
		this.imagebutton_selection_icon2 = new ImageButton(this.leftPos + 120, this.topPos + -19, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ShowGoblinProcedure.execute()) {
				PacketDistributor.sendToServer(new Race3GUIButtonMessage(4, x, y, z));
				Race3GUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ShowGoblinProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon2);
		// The six lower-row buttons differ only in position: each draws under ReturnFalseProcedure
		// and has an empty click handler.
		this.imagebutton_selection_icon3 = new ImageButton(this.leftPos + 5, this.topPos + 50, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon3);
		this.imagebutton_selection_icon4 = new ImageButton(this.leftPos + 63, this.topPos + 50, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon4);
		this.imagebutton_selection_icon5 = new ImageButton(this.leftPos + 120, this.topPos + 50, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon5);
		this.imagebutton_selection_icon6 = new ImageButton(this.leftPos + 5, this.topPos + 120, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon6);
		this.imagebutton_selection_icon7 = new ImageButton(this.leftPos + 63, this.topPos + 120, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon7);
		this.imagebutton_selection_icon8 = new ImageButton(this.leftPos + 120, this.topPos + 120, 50, 64, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ReturnFalseProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
				}
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon8);
	}
}
