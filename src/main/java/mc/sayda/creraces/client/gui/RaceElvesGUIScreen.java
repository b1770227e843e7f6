/*
 * Client-side container screen that presents two selectable races, each shown only when its own
 * show procedure returns true. renderBg layers the background, border, portraits, title text,
 * seasonal decorations and a small icon, most of them behind procedure checks. init builds four
 * image buttons: two page arrows and two select buttons. Each button sends a
 * RaceElvesGUIButtonMessage with its index (0 to 3) and the menu's x, y, z to the server, then
 * runs the same handler locally. render replaces the default tooltip with a custom multi-line one
 * while the mouse is over the icon.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceElvesGUIButtonMessage;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowElfProcedure;
import mc.sayda.creraces.procedures.ShowElvesProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowVeloxProcedure;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;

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

public class RaceElvesGUIScreen extends AbstractContainerScreen<RaceElvesGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu in the constructor and passed unchanged into every button
	 * message and every local handler call.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	/**
	 * Button indexes sent in messages are: left arrow 0, right arrow 1, selection_icon 2,
	 * selection_icon8 3.
	 */
	ImageButton imagebutton_big_arrow_left;

	ImageButton imagebutton_big_arrow_right;

	ImageButton imagebutton_selection_icon;

	ImageButton imagebutton_selection_icon8;

	public RaceElvesGUIScreen(RaceElvesGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The base class uses this 176 by 166 box to centre leftPos and topPos; for example, a
		// 427-wide screen gives leftPos (427 - 176) / 2 = 125. Many textures are then drawn at
		// negative offsets, outside the box.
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
		// Background, widgets and labels are drawn first, so the tooltip below appears on top of
		// them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// With leftPos 200 the hover box covers x 58 to 73, which matches the 16-pixel icon
		// drawn at leftPos - 142.
		if (ReturnGStateEnabledProcedure.execute() && mouseX >= this.leftPos - 142 && mouseX < this.leftPos - 126 && mouseY >= this.topPos - 29 && mouseY < this.topPos - 13) {
			// Each newline-separated piece becomes its own tooltip line. A null result draws
			// nothing but still suppresses the default tooltip, because the flag is set either
			// way.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null) {
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			}
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// White shader colour and default blending let the PNG alpha show through. The order of
		// the blits below is the stacking order, with later images drawn over earlier ones.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		// The border starts 21 pixels left of and above the background and ends 23 pixels beyond
		// its right and bottom edges, so it frames the background on every side.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		if (ShowElfProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race12.1.png"), this.leftPos + 23, this.topPos - 6, 0, 0, 43, 43, 43, 43);
		if (ShowVeloxProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/race12.2.png"), this.leftPos + 105, this.topPos + 102, 0, 0, 43, 43, 43, 43);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowElvesProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/elves_text.png"), this.leftPos + 52, this.topPos - 35, 0, 0, 67, 21, 67, 21);
		// All three seasonal decorations share one spot (one is 1 pixel further left). If more
		// than one procedure returns true, the later blit covers the earlier one.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos - 65, 0, 0, 151, 42, 151, 42);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 142, this.topPos - 29, 0, 0, 16, 16, 16, 16);
		// Blending is switched off again so that rendering after this method is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true keeps the key from reaching the base handler; every other key falls
			// through to super.
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos. A colour of -1 is opaque white,
		// and false turns off the text shadow.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_elves_gui.label_page_counter"), 70, 205, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_elves_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_elves_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		super.init();
		this.imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
					// These locals shadow the fields inside the lambda, while z is read straight
					// from the field. The server receives the packet, and handleButtonAction
					// repeats the action on the client at once.
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new RaceElvesGUIButtonMessage(0, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// Draws the chosen sprite scaled to the full 86 by 48 widget by passing the widget
				// size as the texture size. The hover texture is used whenever the button is
				// hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_left);
		this.imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new RaceElvesGUIButtonMessage(1, x, y, z));
					RaceElvesGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_big_arrow_right);
		this.imagebutton_selection_icon = new ImageButton(this.leftPos + 20, this.topPos + -2, 50, 64,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The button exists even while hidden, so a click on its area still arrives here. This
			// check ignores the click unless the matching portrait is shown.
			if (ShowElfProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceElvesGUIButtonMessage(2, x, y, z));
				RaceElvesGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				// When the procedure returns false, nothing is drawn, but the widget is still
				// registered and keeps its hit area.
				if (ShowElfProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon);
		// This button sits at leftPos + 101, topPos + 106, framing the second portrait drawn at
		// leftPos + 105, topPos + 102.
		this.imagebutton_selection_icon8 = new ImageButton(this.leftPos + 101, this.topPos + 106, 50, 64,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button.png"), ResourceLocation.parse("creraces:textures/screens/select_button_hover.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ShowVeloxProcedure.execute()) {
				PacketDistributor.sendToServer(new RaceElvesGUIButtonMessage(3, x, y, z));
				RaceElvesGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
				if (ShowVeloxProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0f, 0f, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_selection_icon8);
	}
}
