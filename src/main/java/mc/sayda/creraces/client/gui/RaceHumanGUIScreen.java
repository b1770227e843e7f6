/*
 * Draws the client-side race selection page for the human race and turns its four image buttons
 * into indexed actions. renderBg layers textures around a 176x166 frame, renderLabels adds
 * translated text, and init builds the buttons. Each click sends a RaceHumanGUIButtonMessage with
 * its index (0 to 3) and the menu's x, y, z to the server, then calls handleButtonAction locally
 * with the same arguments. The procedure checks that gate drawing and clicks run again on every
 * frame or click, so what is shown follows their current result.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceHumanGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowHumanProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceHumanGUIMenu;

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

public class RaceHumanGUIScreen extends AbstractContainerScreen<RaceHumanGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu in the constructor; x, y and z go into every button message, and entity
	 * is passed to the local action and to the gating procedures.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Assigned in init, which creates a fresh set of widgets each time it runs.
	 */
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;
	/**
	 * AbstractContainerScreen centres the frame from imageWidth and imageHeight when init runs, so
	 * a 480 pixel wide window gives leftPos (480 - 176) / 2 = 152.
	 */
	public RaceHumanGUIScreen(RaceHumanGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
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
		// Background, widgets and labels are drawn first, so a tooltip drawn afterwards sits on
		// top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hover box matches the mf.png icon drawn in renderBg at (leftPos-142, topPos-29).
		// With leftPos 100, it covers x -42 to -27, edges included.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= leftPos - 142 && mouseX < leftPos - 142 + 16 && mouseY >= topPos - 29 && mouseY < topPos - 29 + 16) {
			// Each newline starts a new tooltip line, so "A\nB" becomes two literal lines; a null
			// text draws nothing but still sets the flag below, which suppresses the default
			// tooltip while the icon is hovered.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		// The default tooltip is drawn only when the custom one was not, so the two never appear
		// together.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent
		// areas of the layered textures show what is beneath; blending is switched off again at
		// the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Every blit gives the drawn size equal to the texture size from UV 0,0, so each image
		// appears whole at 1:1 scale; later blits cover earlier ones, so this order sets the
		// stacking from background to border to splash to title.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		if (ShowHumanProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/human_splash.png"), this.leftPos + 7, this.topPos + -13, 0, 0, 200, 200, 200, 200);
		}
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowHumanProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/human_text.png"), this.leftPos + 41, this.topPos + -34, 0, 0, 88, 20, 88, 20);
		}
		// Like the background and border, this sits partly outside the 176x166 frame, here at 179
		// pixels below topPos.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_1.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The crystals at x -142 are 16 pixels wide and end at -126, leaving a 2 pixel gap before
		// the labels at -124; their y values, 34 and -2, match the first row of each label group.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		// Each of the nine wheel layers calls ShowCloseProcedure separately, so the whole wheel
		// appears or disappears together only while the procedure gives the same answer for the
		// whole frame.
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		// If more than one seasonal check returns true, the decorations are drawn at nearly the
		// same spot and the later one covers the earlier.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}
		// Uses the same condition as the hover test in render, so the tooltip area exists only
		// while this icon is visible.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing through the player also closes the container on
		// the server, and returning true stops further handling of the key.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key falls through to the default container screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, so -124 lies left of the frame;
		// colours are ARGB ints (-1 is 0xFFFFFFFF, -13369549 is 0xFF33FF33, -52429 is 0xFFFF3333)
		// and false turns off the drop shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_page_counter"), 73, 205, -1, false);
		// Rows are spaced 9 pixels apart (-2, 7, 16 and then 34, 43, 52), and each group's first
		// row lines up with its crystal icon.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row1_2"), -124, 34, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row2_2"), -124, 43, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_row3_2"), -124, 52, -52429, false);
		if (ReturnGStateEnabledProcedure.execute()) {
			// Lines up with the icon drawn at topPos - 29 in renderBg; the second line follows 9
			// pixels lower.
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_human_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, which the button positions below depend on.
		super.init();
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
			// The local x and y shadow the fields; z is read from the field directly, so all three
			// values match the menu's values.
			int x = RaceHumanGUIScreen.this.x;
			int y = RaceHumanGUIScreen.this.y;
			// The message goes to the server first, then the same action runs at once on the
			// client with the local player.
			PacketDistributor.sendToServer(new RaceHumanGUIButtonMessage(0, x, y, z));
			RaceHumanGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Replaces the default widget drawing with a plain blit: the hover sprite is
				// chosen while the button is hovered or focused, and it is drawn at the button's
				// full width and height.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
			int x = RaceHumanGUIScreen.this.x;
			int y = RaceHumanGUIScreen.this.y;
			PacketDistributor.sendToServer(new RaceHumanGUIButtonMessage(1, x, y, z));
			RaceHumanGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		// The click and the drawing are gated by the same check, so when ShowHumanProcedure is
		// false the button is invisible and a click on its area sends nothing.
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
			int x = RaceHumanGUIScreen.this.x;
			int y = RaceHumanGUIScreen.this.y;
			if (ShowHumanProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceHumanGUIButtonMessage(2, x, y, z));
				RaceHumanGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowHumanProcedure.execute())
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		// Sends index 3 using the select_button2 textures; both its drawing and its click depend
		// on AllowSelectProcedure for the current player.
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20, new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
			int x = RaceHumanGUIScreen.this.x;
			int y = RaceHumanGUIScreen.this.y;
			if (AllowSelectProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new RaceHumanGUIButtonMessage(3, x, y, z));
				RaceHumanGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelectProcedure.execute(entity))
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}

}
