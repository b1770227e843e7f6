/*
 * Shows a read-only debug panel for the player who opened the menu, listing values that the
 * procedure classes compute from that player or from the world, recomputed on every frame, plus a
 * row of buttons. The container passed to the constructor supplies the player, world and block
 * position. `init` lays the buttons out around the centred panel, and `containerTick` shows or
 * hides most of them on each tick. Each click sends a `DebugMenuButtonMessage` to the server and
 * also runs the same action on the client. `ShowDebugOptionsProcedure` decides, per tick and per
 * click, whether five of the six buttons are shown and act; the back button is never gated.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.procedures.A1CDValueProcedure;
import mc.sayda.creraces.procedures.A2CDValueProcedure;
import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.AllowA1ValueProcedure;
import mc.sayda.creraces.procedures.AllowA2ValueProcedure;
import mc.sayda.creraces.procedures.ButtonPosValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.DimValueProcedure;
import mc.sayda.creraces.procedures.DxPxValueProcedure;
import mc.sayda.creraces.procedures.DyPyValueProcedure;
import mc.sayda.creraces.procedures.DzPzValueProcedure;
import mc.sayda.creraces.procedures.EnergyValueProcedure;
import mc.sayda.creraces.procedures.FactionValueProcedure;
import mc.sayda.creraces.procedures.GStateValueProcedure;
import mc.sayda.creraces.procedures.GritValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.HasPocketValueProcedure;
import mc.sayda.creraces.procedures.HasRaceValueProcedure;
import mc.sayda.creraces.procedures.HasSubRaceValueProcedure;
import mc.sayda.creraces.procedures.HumanCheckValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.procedures.KarmaValueProcedure;
import mc.sayda.creraces.procedures.ManaValueProcedure;
import mc.sayda.creraces.procedures.PCDValueProcedure;
import mc.sayda.creraces.procedures.PassiveStacksValueProcedure;
import mc.sayda.creraces.procedures.PocketSizeValueProcedure;
import mc.sayda.creraces.procedures.ProgStateValueProcedure;
import mc.sayda.creraces.procedures.RaceAKeepValueProcedure;
import mc.sayda.creraces.procedures.RaceAToggleValueProcedure;
import mc.sayda.creraces.procedures.RaceOverlaysValueProcedure;
import mc.sayda.creraces.procedures.RaceRankingValueProcedure;
import mc.sayda.creraces.procedures.RaceStringValueProcedure;
import mc.sayda.creraces.procedures.RaceStyle2ValueProcedure;
import mc.sayda.creraces.procedures.RaceStyle3ValueProcedure;
import mc.sayda.creraces.procedures.RaceStyleValueProcedure;
import mc.sayda.creraces.procedures.RaceUpdateValueProcedure;
import mc.sayda.creraces.procedures.RageValueProcedure;
import mc.sayda.creraces.procedures.ResourceValueProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.procedures.SizeValueProcedure;
import mc.sayda.creraces.procedures.SkillPointsValueProcedure;
import mc.sayda.creraces.procedures.SkillSelectValueProcedure;
import mc.sayda.creraces.procedures.SoulValueProcedure;
import mc.sayda.creraces.procedures.TotalGatesValueProcedure;
import mc.sayda.creraces.procedures.TotalPocketsValueProcedure;
import mc.sayda.creraces.procedures.UseHintsValueProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class DebugMenuScreen extends AbstractContainerScreen<DebugMenuMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Passed to the procedures that report world-wide values (`TotalPockets`, `TotalGates`,
	 * `AllowA1`, `AllowA2`) rather than per-player ones.
	 */
	private final Level world;
	/**
	 * Block position copied from the menu; it is sent unchanged with every button message and
	 * passed to every local button action.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Kept as fields so that `containerTick` can change their visibility after `init` has built
	 * them.
	 */
	Button button_rankup;
	Button button_legacy;
	Button button_points;
	Button button_ptreset;
	Button button_back;
	Button button_progstate;

	public DebugMenuScreen(DebugMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// `AbstractContainerScreen.init` centres the panel with these sizes: `leftPos = (width -
		// 176) / 2`, so a 480-wide screen gives 152, and `topPos = (height - 166) / 2`.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Parsed once and shared by every instance, because `renderBg` draws it on each frame.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("creraces:textures/screens/debug_menu.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// `super.render` draws the background, widgets and labels. The tooltip is drawn afterwards
		// so that it lies on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The tint is reset to opaque white so that a colour left by earlier drawing does not tint
		// the panel, and blending lets transparent pixels in the texture show what is behind.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The drawn region is the same size as the texture (176x166), so the whole image is copied
		// 1:1 with its top-left at the panel corner.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are relative to the panel's top-left corner. An x of 186 lies past the
		// right edge of the 176-wide panel, negative x values lie left of it, and negative y
		// values lie above it, so most entries are drawn outside the texture. The colour argument
		// is a packed ARGB int, where -1 is opaque white. Every procedure is called again on each
		// frame, so the text follows changes to the player's data without any refresh step.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.debug_menu.label_the_debug_menu"), 49, -20, -1, false);
		guiGraphics.drawString(this.font, ADValueProcedure.execute(entity), 186, -11, -3110134, false);
		guiGraphics.drawString(this.font, APValueProcedure.execute(entity), 186, -2, -11579212, false);
		guiGraphics.drawString(this.font, CRValueProcedure.execute(entity), 186, 34, -3318211, false);
		guiGraphics.drawString(this.font, AHValueProcedure.execute(entity), 186, 25, -8390151, false);
		guiGraphics.drawString(this.font, CoinValueProcedure.execute(entity), 186, 43, -2909170, false);
		guiGraphics.drawString(this.font, IsRaceValueProcedure.execute(entity), 6, 7, -12829636, false);
		guiGraphics.drawString(this.font, ManaValueProcedure.execute(entity), 186, 70, -14588450, false);
		guiGraphics.drawString(this.font, RageValueProcedure.execute(entity), 186, 79, -3268575, false);
		guiGraphics.drawString(this.font, EnergyValueProcedure.execute(entity), 186, 88, -1842135, false);
		guiGraphics.drawString(this.font, GritValueProcedure.execute(entity), 186, 97, -3355444, false);
		guiGraphics.drawString(this.font, DimValueProcedure.execute(entity), -63, 196, -6736897, false);
		guiGraphics.drawString(this.font, HasRaceValueProcedure.execute(entity), -111, 106, -1, false);
		guiGraphics.drawString(this.font, HasSubRaceValueProcedure.execute(entity), -111, 115, -1, false);
		guiGraphics.drawString(this.font, DxPxValueProcedure.execute(entity), 186, 115, -1, false);
		guiGraphics.drawString(this.font, DyPyValueProcedure.execute(entity), 186, 124, -1, false);
		guiGraphics.drawString(this.font, DzPzValueProcedure.execute(entity), 186, 133, -1, false);
		guiGraphics.drawString(this.font, RaceAToggleValueProcedure.execute(entity), 6, 25, -12829636, false);
		guiGraphics.drawString(this.font, RaceRankingValueProcedure.execute(entity), 6, 70, -12829636, false);
		guiGraphics.drawString(this.font, FactionValueProcedure.execute(entity), 6, 79, -12829636, false);
		guiGraphics.drawString(this.font, KarmaValueProcedure.execute(entity), 6, 61, -12829636, false);
		guiGraphics.drawString(this.font, RaceStringValueProcedure.execute(entity), 6, 88, -12829636, false);
		guiGraphics.drawString(this.font, SkillPointsValueProcedure.execute(entity), 186, 52, -1, false);
		guiGraphics.drawString(this.font, RaceOverlaysValueProcedure.execute(entity), 6, 52, -12829636, false);
		guiGraphics.drawString(this.font, PassiveStacksValueProcedure.execute(entity), 6, 115, -12829636, false);
		guiGraphics.drawString(this.font, RaceAKeepValueProcedure.execute(entity), 6, 34, -12829636, false);
		guiGraphics.drawString(this.font, PCDValueProcedure.execute(entity), 6, 124, -12829636, false);
		guiGraphics.drawString(this.font, A1CDValueProcedure.execute(entity), 6, 133, -12829636, false);
		guiGraphics.drawString(this.font, A2CDValueProcedure.execute(entity), 6, 142, -12829636, false);
		guiGraphics.drawString(this.font, RaceStyleValueProcedure.execute(entity), -111, 133, -1, false);
		// World-level values take the world, not the player, so they read the same for anyone
		// viewing the screen in that world.
		guiGraphics.drawString(this.font, TotalPocketsValueProcedure.execute(world), -111, -11, -1, false);
		guiGraphics.drawString(this.font, HasPocketValueProcedure.execute(entity), -111, 61, -1, false);
		guiGraphics.drawString(this.font, TotalGatesValueProcedure.execute(world), -111, -20, -1, false);
		guiGraphics.drawString(this.font, ResourceValueProcedure.execute(entity), 6, 16, -12829636, false);
		guiGraphics.drawString(this.font, SoulValueProcedure.execute(entity), 186, -29, -16729089, false);
		guiGraphics.drawString(this.font, SkillSelectValueProcedure.execute(entity), -111, 52, -1, false);
		guiGraphics.drawString(this.font, PocketSizeValueProcedure.execute(entity), -111, 70, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.debug_menu.label_global"), -120, -29, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.debug_menu.label_misc"), -120, 25, -1, false);
		guiGraphics.drawString(this.font, ButtonPosValueProcedure.execute(entity), -111, 43, -1, false);
		guiGraphics.drawString(this.font, UseHintsValueProcedure.execute(entity), -111, 34, -1, false);
		guiGraphics.drawString(this.font, HumanCheckValueProcedure.execute(entity), -111, 97, -1, false);
		guiGraphics.drawString(this.font, RaceUpdateValueProcedure.execute(entity), -111, 88, -1, false);
		guiGraphics.drawString(this.font, AllowA1ValueProcedure.execute(world), -111, -2, -1, false);
		guiGraphics.drawString(this.font, AllowA2ValueProcedure.execute(world), -111, 7, -1, false);
		guiGraphics.drawString(this.font, HPValueProcedure.execute(entity), 186, 7, -14839719, false);
		guiGraphics.drawString(this.font, ATValueProcedure.execute(entity), 186, 16, -7929856, false);
		guiGraphics.drawString(this.font, GStateValueProcedure.execute(entity), 186, 151, -1, false);
		guiGraphics.drawString(this.font, SizeValueProcedure.execute(entity), 6, 151, -12829636, false);
		guiGraphics.drawString(this.font, ProgStateValueProcedure.execute(entity), 6, 106, -12829636, false);
		guiGraphics.drawString(this.font, RaceStyle2ValueProcedure.execute(entity), -111, 142, -1, false);
		guiGraphics.drawString(this.font, RaceStyle3ValueProcedure.execute(entity), -111, 151, -1, false);
	}

	@Override
	public void init() {
		// `super.init` must come first because it sets `leftPos` and `topPos`, which every bounds
		// call below depends on. `init` runs again on resize, so the buttons are rebuilt each time
		// against the new position.
		super.init();
		// Each lambda copies the position into locals that shadow the fields and carries its own
		// fixed button id (0 to 5). The server-side handler has to use the same id-to-action
		// mapping.
		button_rankup = Button.builder(Component.translatable("gui.creraces.debug_menu.button_rankup"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			// Buttons start out visible until the first `containerTick`, so this check also stops
			// a click in that gap from acting when debug options are not allowed.
			if (ShowDebugOptionsProcedure.execute(entity)) {
				// The packet lets the server carry out button 0. The direct call right after it
				// runs the same action at once on the client's copy of the player.
				PacketDistributor.sendToServer(new DebugMenuButtonMessage(0, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos + 176, this.topPos + 169, 45, 20).build();
		this.addRenderableWidget(this.button_rankup);
		button_legacy = Button.builder(Component.translatable("gui.creraces.debug_menu.button_legacy"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			if (ShowDebugOptionsProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new DebugMenuButtonMessage(1, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}).bounds(this.leftPos + 59, this.topPos + 169, 54, 20).build();
		this.addRenderableWidget(this.button_legacy);
		button_points = Button.builder(Component.translatable("gui.creraces.debug_menu.button_points"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			if (ShowDebugOptionsProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new DebugMenuButtonMessage(2, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}).bounds(this.leftPos - 49, this.topPos + 169, 45, 20).build();
		this.addRenderableWidget(this.button_points);
		button_ptreset = Button.builder(Component.translatable("gui.creraces.debug_menu.button_ptreset"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			if (ShowDebugOptionsProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new DebugMenuButtonMessage(3, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}).bounds(this.leftPos + 123, this.topPos + 169, 45, 20).build();
		this.addRenderableWidget(this.button_ptreset);
		button_back = Button.builder(Component.translatable("gui.creraces.debug_menu.button_back"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			// The back button has no `ShowDebugOptionsProcedure` check, so it works for every
			// player. `containerTick` never hides it either.
			PacketDistributor.sendToServer(new DebugMenuButtonMessage(4, x, y, z));
			DebugMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos - 120, this.topPos + 178, 56, 20).build();
		this.addRenderableWidget(this.button_back);
		button_progstate = Button.builder(Component.translatable("gui.creraces.debug_menu.button_progstate"), e -> {
			int x = DebugMenuScreen.this.x;
			int y = DebugMenuScreen.this.y;
			int z = DebugMenuScreen.this.z;
			if (ShowDebugOptionsProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new DebugMenuButtonMessage(5, x, y, z));
				DebugMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}).bounds(this.leftPos + 6, this.topPos + 169, 45, 20).build();
		this.addRenderableWidget(this.button_progstate);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// The procedure is evaluated once per button on every client tick, so visibility follows a
		// change in the player's state within one tick, and all five buttons get the same result.
		this.button_rankup.visible = ShowDebugOptionsProcedure.execute(this.entity);
		this.button_legacy.visible = ShowDebugOptionsProcedure.execute(this.entity);
		this.button_points.visible = ShowDebugOptionsProcedure.execute(this.entity);
		this.button_ptreset.visible = ShowDebugOptionsProcedure.execute(this.entity);
		this.button_progstate.visible = ShowDebugOptionsProcedure.execute(this.entity);
	}
}
