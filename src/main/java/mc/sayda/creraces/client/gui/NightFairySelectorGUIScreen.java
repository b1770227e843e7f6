/*
 * Client screen for a container menu that shows dark fairy lore on a stone tablet to the left of
 * the panel and offers a select button. The constructor copies the world, block position and
 * player from the menu. renderBg draws the textures, renderLabels the lore text, and render draws
 * a multi-line tooltip over the icon when lore addons are enabled. init builds the select button,
 * whose visibility containerTick refreshes every tick. A click sends a message to the server and
 * runs the same handler on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.NightFairySelectorGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectDarkFairyProcedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ReturnLoreAddonsEnabledProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.world.inventory.NightFairySelectorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class NightFairySelectorGUIScreen extends AbstractContainerScreen<NightFairySelectorGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu, passed unchanged into each button message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	Button button_select;

	public NightFairySelectorGUIScreen(NightFairySelectorGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen centres the panel from these sizes, so with a screen width of
		// 480, leftPos is (480 - 176) / 2 = 152 and the tablet starts at x 32.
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
		// Drawing the parent first puts the background, widgets and labels under whichever tooltip
		// follows.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		if (ReturnLoreAddonsEnabledProcedure.execute()) {
			// This hover box lines up with the 16x16 icon drawn at leftPos - 120, topPos + 178 in
			// renderBg, so the box spans pixels -120 to -105.
			if (mouseX >= leftPos - 120 && mouseX < leftPos - 104 && mouseY >= topPos + 178 && mouseY < topPos + 194) {
				String hoverText = ReturnGStateTooltipProcedure.execute();
				if (hoverText != null) {
					// Each newline starts a new tooltip line, so "a\nb" gives two lines of literal
					// text.
					guiGraphics.renderComponentTooltip(this.font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
				}
				// Set even when the tooltip text is null, so hovering the icon still hides the
				// default tooltip.
				customTooltipShown = true;
			}
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and enables blending so transparent pixels in the PNGs
		// show what lies beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The blit arguments are position, then texture offset 0,0, drawn size and full texture
		// size, so each image is drawn whole at 1:1; the tablet covers leftPos - 120 to leftPos +
		// 30.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/stone_tablet.png"), this.leftPos - 120, this.topPos - 29, 0, 0, 151, 200, 151, 200);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/dark_fairy_splash.png"), this.leftPos + 6, this.topPos - 38, 0, 0, 200, 200, 200, 200);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/night_fairy_text.png"), this.leftPos - 111, this.topPos - 29, 0, 0, 126, 63, 126, 63);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos - 111, this.topPos + 151, 0, 0, 93, 12, 93, 12);
		// Each decoration is 42 pixels high and sits on the tablet's top edge; if several holidays
		// are active, the later ones draw over the earlier.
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
			// Same 16x16 area as the hover box in render and the mf labels in renderLabels.
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos - 120, this.topPos + 178, 0, 0, 16, 16, 16, 16);
		}
		// Blending is switched off again so later rendering is not affected by the state set
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW code for Escape; closing through the player also closes the menu instead
		// of only the screen, and returning true stops further handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, so x -111 lines up with the title
		// texture; lines are 9 pixels apart, with the gap at 88 splitting the two paragraphs.
		// -16777216 is opaque black.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies"), -111, 25, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_adapted_themselves_to"), -111, 34, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_being_in_the_dark_while"), -111, 43, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_only_depending_on_the"), -111, 52, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_light_from_the_moon_this"), -111, 61, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_makes_them_very_sensitive"), -111, 70, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_to_the_suns_uvrays"), -111, 79, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_the_dark_fairies1"), -111, 97, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_specialises_themselves"), -111, 106, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_on_bringing_darkness_to"), -111, 115, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_the_world_using_dark"), -111, 124, -16777216, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_orbs"), -111, 133, -16777216, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_mf1"), -102, 178, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.night_fairy_selector_gui.label_mf2"), -102, 187, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// init runs again when the window is resized, so the button is rebuilt at the new leftPos
		// and topPos.
		button_select = Button.builder(Component.translatable("gui.creraces.night_fairy_selector_gui.button_select"), e -> {
			int x = this.x;
			int y = this.y;
			// The condition is checked again at click time, not only through visibility.
			if (AllowSelectDarkFairyProcedure.execute(entity)) {
				// Action id 0 and the block position go to the server, and the same handler then
				// runs on the client player.
				PacketDistributor.sendToServer(new NightFairySelectorGUIButtonMessage(0, x, y, z));
				NightFairySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 60, this.topPos + 178, 55, 20).build();
		this.addRenderableWidget(button_select);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Runs every tick after init, so the button appears or disappears as soon as
		// AllowSelectDarkFairyProcedure changes its answer.
		button_select.visible = AllowSelectDarkFairyProcedure.execute(entity);
	}
}
