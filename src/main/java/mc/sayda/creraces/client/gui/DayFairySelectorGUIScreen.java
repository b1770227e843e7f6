/*
 * Shows the light fairy race choice as a client-side container screen, with the world, position
 * and player taken from its menu when it is built. Each frame it draws a stone tablet backdrop,
 * splash art, description lines and a difficulty image. Seasonal decorations and a status icon
 * with its own tooltip appear only when their procedure checks pass. A select button is shown or
 * hidden every tick by AllowSelectLightFairyProcedure. Clicking it sends a button message to the
 * server and runs the same handler locally with the menu's stored coordinates.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.DayFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectLightFairyProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.DayFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class DayFairySelectorGUIScreen extends AbstractContainerScreen<DayFairySelectorGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	Button button_select;

	public DayFairySelectorGUIScreen(DayFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These dimensions only decide how leftPos and topPos centre the screen, because most of
		// the artwork is drawn outside this box, for example the tablet starting 120 pixels left
		// of leftPos.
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
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Stops the standard slot tooltip from being drawn on top of the icon tooltip.
		boolean customTooltipShown = false;
		if (ReturnGStateEnabledProcedure.execute()) {
			// This 16 by 16 hover area matches the icon drawn in renderBg; with leftPos 200 it
			// covers mouse x from 180 to 195 inclusive.
			if (mouseX >= leftPos - 120 && mouseX < leftPos - 104 && mouseY >= topPos + 178 && mouseY < topPos + 194) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				// When the procedure returns null, no tooltip is drawn, but the flag below is
				// still set, so the standard tooltip stays hidden as well.
				if (hoverText != null) {
					// Each newline-separated part becomes its own literal component, so the
					// tooltip shows one row per line.
					guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint and turns on default blending so the transparent parts of the PNG
		// textures blend with what is behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Region size and texture size are equal and uv is 0,0, so each texture is drawn whole at
		// 1:1 scale.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/stone_tablet.png"), this.leftPos - 120, this.topPos - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/light_fairy_splash.png"), this.leftPos - 12, this.topPos - 29, 0, 0, 200, 200, 200, 200);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/light_fairy_text.png"), this.leftPos - 111, this.topPos - 29, 0, 0, 126, 63, 126, 63);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_2.png"), this.leftPos - 111, this.topPos + 151, 0, 0, 93, 12, 93, 12);
		// The decorations are drawn after the tablet so they appear above its top edge; Halloween
		// and Midsummer share one position, so if both are active, Midsummer covers Halloween.
		if (ShowChristmasProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos - 120, this.topPos - 51, 0, 0, 151, 42, 151, 42);
		}
		if (ShowHalloweenProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos - 120, this.topPos - 56, 0, 0, 151, 42, 151, 42);
		}
		if (ShowMidsummerProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos - 120, this.topPos - 56, 0, 0, 151, 42, 151, 42);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 120, this.topPos + 178, 0, 0, 16, 16, 16, 16);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key 256 is the GLFW escape code; the container is closed through the player instead of
		// only dismissing the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, so -111 places the text inside the
		// tablet; -16777216 is opaque black in ARGB.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_the_light_fairies"), -111, 25, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_adapted_themselves_to"), -111, 34, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_depend_highly_on_the_sun"), -111, 43, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_mening_theyll_be_very"), -111, 52, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_weakened_when_the_sun"), -111, 61, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_the_light_fairies1"), -111, 88, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_specialises_themselves"), -111, 97, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_on_bringing_light_to_the"), -111, 106, -16777216, false);
		// Although it is drawn ninth, this line's y of 70 puts it fifth on screen, straight after
		// the line at 61.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_goes_down"), -111, 70, -16777216, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_world_using_light_orbs"), -111, 115, -16777216, false);
		if (ReturnGStateEnabledProcedure.execute()) {
			// Colour -1 is opaque white, drawn beside the icon at the same heights covered by the
			// hover area.
			guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_mf1"), -102, 178, -1, false);
		}
		if (ReturnGStateEnabledProcedure.execute()) {
			guiGraphics.drawString(font, Component.translatable("gui.creraces.day_fairy_selector_gui.label_mf2"), -102, 187, -1, false);
		}
	}

	@Override
	public void init() {
		super.init();
		// The local x and y copies let the lambda read the menu position at the time of the click.
		button_select = Button.builder(Component.translatable("gui.creraces.day_fairy_selector_gui.button_select"), e -> {
			int x = this.x;
			int y = this.y;
			// The permission is checked again at click time, because visibility is only refreshed
			// on the next tick.
			if (AllowSelectLightFairyProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new DayFairySelectorGUIButtonMessage(0, x, y, z));
				// The handler also runs on the client so local state reacts without waiting for
				// the server.
				DayFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 60, this.topPos + 178, 55, 20).build();
		addRenderableWidget(button_select);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Re-evaluated every tick so the button appears or disappears as the player's eligibility
		// changes, and a hidden button cannot be clicked.
		button_select.visible = AllowSelectLightFairyProcedure.execute(entity);
	}
}
