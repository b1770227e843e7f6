/*
 * Draws the client-side race selection page for the nymph group and turns clicks into numbered
 * button actions. The constructor copies the world, block position and player from the menu; init
 * then places six image buttons relative to leftPos and topPos, which the base class centres from
 * the 176 by 166 image size. Each click sends a RaceNymphGUIButtonMessage with its id and the
 * position to the server, and also runs the same action on the client at once. Rendering asks the
 * Show and Return procedures on every frame, so portraits, decorations, labels and the four
 * selection buttons appear or hide as their results change, without reopening the screen.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceNymphGUIButtonMessage;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowAuraiProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowDryadProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowNaiadProcedure;
import mc.sayda.creraces.procedures.ShowNymphsProcedure;
import mc.sayda.creraces.procedures.ShowOreadProcedure;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;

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

public class RaceNymphGUIScreen extends AbstractContainerScreen<RaceNymphGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Taken from the menu once and never reassigned; x, y and z go out unchanged with every button
	 * message.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_selection_icon;
	ImageButton imagebutton_selection_icon2;
	ImageButton imagebutton_selection_icon6;
	ImageButton imagebutton_selection_icon8;

	public RaceNymphGUIScreen(RaceNymphGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class centres the screen with leftPos = (width - 176) / 2 and topPos = (height
		// - 166) / 2. A 576 by 400 window gives 200 and 117, the origin that all drawing below is
		// offset from.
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
		// Background, widgets and labels are drawn first, so any tooltip below is painted over
		// them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// The box surrounds the 16x16 icon drawn at leftPos - 142, topPos - 29 in renderBg.
			// With leftPos = 200 mouseX must be 58 to 73.
			boolean mouseOverGstate = mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13;
			// Once the cursor is over the icon, the default slot tooltip is suppressed, even when
			// the procedure returns null and no tooltip is drawn.
			if (mouseOverGstate) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					// The returned text is split on newlines and each piece becomes its own
					// literal component, so "a\nb" renders as a two-line tooltip.
					guiGraphics.renderComponentTooltip(font,
							Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()),
							mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on standard alpha blending, so transparent
		// parts of the PNGs below show what lies behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Each blit passes a texture size equal to the drawn size, so the whole PNG is drawn once
		// at its natural scale. Later blits paint over earlier ones.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		// The four portraits form a two by two grid, 43 pixels square: columns at leftPos + 23 and
		// + 105, rows at topPos - 6 and + 102. The selection buttons from init are drawn over them
		// afterwards.
		if (ShowOreadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race9.1.png"), this.leftPos + 23, this.topPos - 6, 0, 0, 43, 43, 43, 43);
		if (ShowNaiadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race9.2.png"), this.leftPos + 105, this.topPos - 6, 0, 0, 43, 43, 43, 43);
		if (ShowDryadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race9.3.png"), this.leftPos + 23, this.topPos + 102, 0, 0, 43, 43, 43, 43);
		if (ShowAuraiProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race9.4.png"), this.leftPos + 105, this.topPos + 102, 0, 0, 43, 43, 43, 43);
		// The title is drawn after the portraits, and the heading and decorations are drawn after
		// the title, so they sit on top of it.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowNymphsProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/nymph_text.png"), this.leftPos + 37, this.topPos - 36, 0, 0, 96, 22, 96, 22);
		// The three seasonal decorations share nearly the same 151 by 42 area above the title. If
		// more than one procedure is true, the later one covers the earlier.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		// Both icons go to the same 16 by 16 spot that render uses as the tooltip box. When both
		// procedures return true, f.png ends up on top.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		if (ReturnLoreAddonsEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/f.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so the state set above does not carry into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// Escape closes the menu
		if (key == 256) {
			// Closing through the player also notifies the server that the container is closed.
			// Returning true keeps the base class from handling the key as well.
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to leftPos and topPos, because the base class translates
		// before calling this. A colour of -1 is opaque white, and false turns off the shadow. At
		// x 73, y 205 the counter falls between the arrow buttons, which span y 184 to 232.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_nymph_gui.label_page_counter"), 73, 205, -1, false);
		// Both lines start at x -124, two pixels past the right edge of the 16-pixel icon at -142.
		// They stack at y -29 and -20.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_nymph_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_nymph_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos, so it must run before the buttons are placed
		// from them.
		super.init();
		// The arrows carry ids 0 and 1 and have no visibility guard. The selection buttons use ids
		// 2 to 5.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos - 24, this.topPos + 184, 86, 48,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"),
						ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					// The message goes to the server, and the same action runs locally at once
					// with identical arguments.
					PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(0, x, y, this.z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 0, x, y, this.z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Replaces the default widget drawing. sprites.get picks the hover texture while
				// the button is hovered or focused, and the whole PNG is drawn at the button's 86
				// by 48 size.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"),
						ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(1, x, y, this.z));
					RaceNymphGUIButtonMessage.handleButtonAction(entity, 1, x, y, this.z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		// Each selection button frames one portrait; this one covers 20 to 70 by -2 to 62, around
		// the Oread portrait at 23 to 66.
		imagebutton_selection_icon = new ImageButton(this.leftPos + 20, this.topPos - 2, 50, 64,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/select_button.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					// The button is still registered and clickable while hidden, so the handler
					// repeats the visibility check. A click on an invisible button sends nothing.
					if (ShowOreadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(2, x, y, this.z));
						RaceNymphGUIButtonMessage.handleButtonAction(entity, 2, x, y, this.z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Drawing only when ShowOreadProcedure is true hides the button without removing
				// it from the screen.
				if (ShowOreadProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon);
		imagebutton_selection_icon2 = new ImageButton(this.leftPos + 101, this.topPos - 2, 50, 64,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/select_button.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					// Same guard as id 2, tied to the Naiad portrait it covers.
					if (ShowNaiadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(3, x, y, this.z));
						RaceNymphGUIButtonMessage.handleButtonAction(entity, 3, x, y, this.z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowNaiadProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon2);
		imagebutton_selection_icon6 = new ImageButton(this.leftPos + 20, this.topPos + 106, 50, 64,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/select_button.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					// Same guard, tied to the Dryad portrait in the lower left.
					if (ShowDryadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(4, x, y, this.z));
						RaceNymphGUIButtonMessage.handleButtonAction(entity, 4, x, y, this.z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowDryadProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon6);
		imagebutton_selection_icon8 = new ImageButton(this.leftPos + 101, this.topPos + 106, 50, 64,
				new WidgetSprites(
						ResourceLocation.parse("creraces:textures/screens/select_button.png"),
						ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")),
				e -> {
					int x = RaceNymphGUIScreen.this.x;
					int y = RaceNymphGUIScreen.this.y;
					// Same guard, tied to the Aurai portrait in the lower right.
					if (ShowAuraiProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceNymphGUIButtonMessage(5, x, y, this.z));
						RaceNymphGUIButtonMessage.handleButtonAction(entity, 5, x, y, this.z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowAuraiProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon8);
	}
}
