/*
 * Client screen that draws one page of a paged selection menu, built on the position and player
 * its container menu carries. renderBg stacks full textures around and beyond the base panel,
 * renderLabels lines translated text rows up beside the icons, and render adds a custom tooltip
 * over one corner icon. Four image buttons each send a numbered RaceNaiadGUIButtonMessage to the
 * server and run the same action on the client at once. Many images, labels and button states
 * depend on procedure checks that are re-evaluated every frame, so what is shown follows their
 * current result without reopening the screen.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceNaiadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectNaiadProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowNaiadProcedure;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;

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

public class RaceNaiadGUIScreen extends AbstractContainerScreen<RaceNaiadGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Copied from the menu in the constructor and passed unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Only ever written by updateMenuState, which leaves it false again before returning.
	 */
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * imageWidth and imageHeight must be set here, before init, because the base init centres the
	 * panel from them; on a 576-wide screen leftPos becomes (576 - 176) / 2 = 200.
	 */
	public RaceNaiadGUIScreen(RaceNaiadGUIMenu container, Inventory inventory, Component text) {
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
		// The base render draws background, widgets and labels first, so the tooltip below is
		// painted on top of all of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The hover box is the 16x16 icon drawn at (-142, -29) in renderBg. With leftPos 200,
		// mouseX 58 to 73 counts, the edge pixels included.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
			// Each line of the returned text, split on newline characters, becomes its own literal
			// component, so "a\nb" shows as a two-line tooltip.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}

			// Set even when the text is null, so hovering the icon always suppresses the normal
			// slot tooltip while the feature is enabled.
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resetting the tint to opaque white and enabling default blending lets every texture
		// below draw with its own colours and alpha; blending is turned off again at the end so
		// later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit takes the whole image from u,v 0,0 at its own size, so textures are drawn 1:1
		// with no scaling; most offsets are negative or exceed 176x166, placing art outside the
		// nominal panel.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_water_bg.png"), this.leftPos + -4, this.topPos + -26, 0, 0, 181, 220, 181, 220);
		if (ShowNaiadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/naiad_splash.png"), this.leftPos + -7, this.topPos + 7, 0, 0, 200, 179, 200, 179);
		// Drawn after the background and splash, so the border overlaps their edges; blit order is
		// paint order throughout this method.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos + -25, this.topPos + -47, 0, 0, 225, 264, 225, 264);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos + -7, this.topPos + -54, 0, 0, 188, 60, 188, 60);
		if (ShowNaiadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/naiad_text.png"), this.leftPos + 51, this.topPos + -38, 0, 0, 72, 24, 72, 24);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The three crystal icons sit at y -2, 70 and 124, the first row of each label group drawn
		// in renderLabels.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 124, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 70, 0, 0, 16, 16, 16, 16);
		// The procedure is called again for every wheel layer, so nine calls per frame decide one
		// shared condition; the three 150x150 frame layers go down first and the six 100x100
		// layers are drawn over them at (209, -3).
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_border.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_bg.png"), this.leftPos + 183, this.topPos + -31, 0, 0, 150, 150, 150, 150);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_damage_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_utility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_2.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_3.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		// The seasonal decorations share nearly the same spot, so if more than one check passes
		// the later one covers the earlier.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		// Uses the same spot as the icon above; when both checks pass this texture is drawn over
		// it, while the hover tooltip in render still depends only on the first check.
		if (ReturnLoreAddonsEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing through the player closes the container menu,
		// and returning true stops the base class handling the key a second time.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key falls through to the default container-screen handling.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, unlike the absolute ones in
		// renderBg and init.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_page_counter"), 75, 205, -1, false);
		// x -124 puts text 2 pixels right of the 16-wide crystal icons at -142; rows step by 9, so
		// this first group runs -2, 7, ... 52 beside the crystal at y -2.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row4_1"), -124, 25, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row5_1"), -124, 34, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row6_1"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row7_1"), -124, 52, -13369549, false);
		// Second group starts at y 70, level with the second crystal, and has five rows.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row1_2"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row2_2"), -124, 79, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row3_2"), -124, 88, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row4_2"), -124, 97, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row5_2"), -124, 106, -13369549, false);
		// Third group starts at y 124 beside the third crystal and uses a different colour from
		// the two groups above.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row1_3"), -124, 124, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row2_3"), -124, 133, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row3_3"), -124, 142, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row4_3"), -124, 151, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row5_3"), -124, 160, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_row6_3"), -124, 169, -52429, false);
		// These two rows at y -29 and -20 sit beside the icon whose hover box render checks, and
		// appear under the same condition as its tooltip.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_naiad_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so widgets must be created after it; their
		// positions are absolute screen coordinates.
		super.init();
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
					// The local x and y shadow the fields only inside the handler, while z is read
					// straight from the field; all three carry the menu's position unchanged.
					int x = RaceNaiadGUIScreen.this.x;
					int y = RaceNaiadGUIScreen.this.y;
					// The same id and position go to the server and to the local handler, so both
					// sides run action 0 from one click.
					PacketDistributor.sendToServer(new RaceNaiadGUIButtonMessage(0, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The whole sprite is stretched to the widget size, switching to the hover texture
				// while the button is hovered or has keyboard focus.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),
				e -> {
					int x = RaceNaiadGUIScreen.this.x;
					int y = RaceNaiadGUIScreen.this.y;
					// Id 1 distinguishes this arrow from the left one at the receiving end.
					PacketDistributor.sendToServer(new RaceNaiadGUIButtonMessage(1, x, y, z));
					RaceNaiadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
					int x = RaceNaiadGUIScreen.this.x;
					int y = RaceNaiadGUIScreen.this.y;
					// The handler repeats the render check, so while the button is invisible a
					// click on its area sends nothing.
					if (ShowNaiadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceNaiadGUIButtonMessage(2, x, y, z));
						RaceNaiadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// When the check fails nothing is drawn, yet the widget stays in the list and
				// still receives clicks, which the handler then ignores.
				if (ShowNaiadProcedure.execute())
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		this.addRenderableWidget(this.imagebutton_traits_button);
		this.imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
					int x = RaceNaiadGUIScreen.this.x;
					int y = RaceNaiadGUIScreen.this.y;
					// Id 3 is sent only when the procedure allows it for this player; otherwise
					// the click has no effect on either side.
					if (AllowSelectNaiadProcedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceNaiadGUIButtonMessage(3, x, y, z));
						RaceNaiadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Drawn with the select_button2 textures and shown under the same per-player check
				// that gates its click.
				if (AllowSelectNaiadProcedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// Added last, so it is drawn after the other three buttons.
		this.addRenderableWidget(this.imagebutton_info_button);
	}
}
