/*
 * Client-side container screen that draws a selection page from layered textures and translated
 * labels, plus five image buttons. Each frame, `renderBg` draws the textures back to front, and
 * the framework's label and widget pass draws on top. `render` then adds a custom multi-line
 * tooltip for one icon, and shows the default tooltip only when that one is not shown. Most
 * optional layers are gated by static procedure calls made again on every frame. Each click on a
 * working button sends a `RaceMermaidGUIButtonMessage` with its id and the menu coordinates to the
 * server, then runs the same handler on the client at once.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceMermaidGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect6Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMermaidProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;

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
 * Holds the level, player and block coordinates taken from the menu at construction; the button
 * actions read them later and pass them on unchanged.
 */
public class RaceMermaidGUIScreen extends AbstractContainerScreen<RaceMermaidGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_crystal_cyan;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	public RaceMermaidGUIScreen(RaceMermaidGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres this 176x166 box during init, with leftPos = (width -
		// 176) / 2; a 576-pixel-wide screen gives leftPos 200. Many textures and labels are drawn
		// at negative offsets, outside this box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	/**
	 * The arguments are not read, and the flag is false again by the time the method returns.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, widgets and labels first, so the tooltip drawn
		// below lands on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// At most one tooltip is drawn per frame: the custom one blocks the default slot tooltip.
		boolean customTooltipShown = false;

		// The hover box covers the icon drawn at (-142, -29). With leftPos 200 it matches mouseX
		// 58..73.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
			// The text is split on newlines into one literal component per line, so "A\nB" becomes
			// a two-line tooltip.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX,
						mouseY);
			}
			// This is set even when the text is null, so hovering the icon suppresses the default
			// tooltip even when nothing is shown.
			customTooltipShown = true;
		}

		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent PNG
		// areas composite; blending is switched off again at the end of the method.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The arguments are texture, screen x, screen y, u, v, width, height, texture width and
		// texture height, so each image is drawn whole at 1:1 scale. Later blits paint over
		// earlier ones, so the order of these calls sets the layering.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);

		if (ShowMermaidProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mermaid_splash.png"), this.leftPos + 9, this.topPos + -20, 0, 0, 166, 199, 166, 199);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);

		if (ShowMermaidProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mermaid_text.png"), this.leftPos + 32, this.topPos + -39, 0, 0, 108, 25, 108, 25);
		}

		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The green images come first and the cyan ones last at the same spots, so cyan covers
		// green. The y values -2 and 43 line up with the first rows of the first two label groups.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_bot.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_bot.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan_top.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan_top.png"), this.leftPos + -142, this.topPos + 43, 0, 0, 16, 16, 16, 16);

		// The procedure is called again for every wheel layer, so each layer checks it separately.
		// The 150x150 layers sit at (183, -31) and the 100x100 layers at (209, -3), stacked in the
		// order below.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100,
					100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100,
					100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		}

		if (ShowCloseProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100,
					100);
		}

		// The three seasonal images share the band at y -65; if several are enabled at once, the
		// later ones paint over the earlier ones.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		}

		// This icon and the next share (-142, -29), so the second covers the first when both are
		// enabled. The hover box in render checks only this first procedure.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}

		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		}

		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is GLFW's Escape key. Closing through the player closes the container on the server
		// as well, and returning true stops the key from being handled again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key falls through to the default container handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. Rows are 9 pixels apart in three
		// groups starting at y -2, 43 and 97, which match the icons in renderBg and the cyan
		// button. Each group uses its own colour value, and -1 is opaque white.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_page_counter"), 73, 205, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row1_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row2_2"), -124, 52, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row3_2"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row4_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row5_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row1_3"), -124, 97, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row2_3"), -124, 106, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row3_3"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row4_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row5_3"), -124, 133, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_row6_3"), -124, 142, -52429, false);
		// These two lines sit beside the icon at (-142, -29) and show under the same condition as
		// that icon.
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_mf1"), -124, -29, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_mermaid_gui.label_mf2"), -124, -20, -1, false);
		}
	}

	@Override
	public void init() {
		// super.init sets leftPos and topPos first, so the buttons below are placed from current
		// values. init runs again after a resize, which rebuilds the buttons.
		super.init();
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),
				e -> {
					// These locals shadow the lambda's fields; z is read from the enclosing field
					// directly.
					int x = RaceMermaidGUIScreen.this.x;
					int y = RaceMermaidGUIScreen.this.y;
					PacketDistributor.sendToServer(new RaceMermaidGUIButtonMessage(0, x, y, z));
					RaceMermaidGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen texture whole and stretched to the button size instead of using
				// the sprite atlas. sprites.get returns the hover texture when the button is
				// hovered or focused.
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"),
						ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),
				e -> {
					int x = RaceMermaidGUIScreen.this.x;
					int y = RaceMermaidGUIScreen.this.y;
					// Id 1 is handled like id 0 and placed on the opposite side at the same
					// height.
					PacketDistributor.sendToServer(new RaceMermaidGUIButtonMessage(1, x, y, z));
					RaceMermaidGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		// The action is empty and both states use the same texture, so this button only shows an
		// icon next to the third label group.
		imagebutton_crystal_cyan = new ImageButton(this.leftPos + -142, this.topPos + 97, 16, 16,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png")), e -> {
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_crystal_cyan);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"),
						ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")),
				e -> {
					int x = RaceMermaidGUIScreen.this.x;
					int y = RaceMermaidGUIScreen.this.y;
					// The click and the drawing check the same procedure, so when it is false the
					// button is invisible and sends nothing, though it still stays in the widget
					// list.
					if (ShowMermaidProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceMermaidGUIButtonMessage(3, x, y, z));
						RaceMermaidGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowMermaidProcedure.execute()) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		// Id 4 is sent only when `AllowSelect6Procedure` passes for this player, and the same
		// check hides the button. Across the five buttons, the ids used are 0, 1, 3 and 4.
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")),
				e -> {
					int x = RaceMermaidGUIScreen.this.x;
					int y = RaceMermaidGUIScreen.this.y;
					if (AllowSelect6Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceMermaidGUIButtonMessage(4, x, y, z));
						RaceMermaidGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (AllowSelect6Procedure.execute(entity)) {
					guiGraphics.blit(this.sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, width, height, width, height);
				}
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}

}
