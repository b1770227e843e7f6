/*
 * Shows a mirror screen with a live, mouse-following render of the entity returned by
 * `ShowPlayerProcedure`, a text box for a wings value and three buttons. Text typed into the box
 * goes to the menu through `sendMenuStateUpdate`, and values pushed back arrive through
 * `updateMenuState`, which writes them into the box under the `menuStateUpdateActive` flag so they
 * are not sent out again. Each click sends a `FairyMirrorGUIButtonMessage` to the server and runs
 * the same action on the client. The apply button is shown and acts only while
 * `FairyCustomWingsColorReturnProcedure` returns true.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.FairyMirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.FairyCustomWingsColorReturnProcedure;
import mc.sayda.creraces.procedures.FairyCustomWingsColorStateReturnProcedure;
import mc.sayda.creraces.procedures.FairyWingsStateReturnProcedure;
import mc.sayda.creraces.procedures.ShowPlayerProcedure;
import mc.sayda.creraces.world.inventory.FairyMirrorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class FairyMirrorGUIScreen extends AbstractContainerScreen<FairyMirrorGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while `updateMenuState` is writing into the box. The responder checks it because
	 * `setValue` fires the responder, which would otherwise send the pushed value straight back to
	 * the menu.
	 */
	private boolean menuStateUpdateActive = false;
	EditBox wings;
	Button button_wings_apply;
	Button button_select;
	Button button_wings;

	public FairyMirrorGUIScreen(FairyMirrorGUIMenu container, Inventory inventory, Component text) {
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
		// Only a `String` state for element type 0 named "wings" is applied; any other type, name
		// or value class is ignored.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("wings")) {
				wings.setValue(stringState);
			}
		}
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The box is registered with `addWidget` rather than `addRenderableWidget`, so
		// `super.render` does not draw it and it has to be drawn here.
		wings.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Yaw and pitch grow with the mouse's distance from points on the panel, scaled by 40 px.
		// With `mouseX = leftPos + 48`, `(88 - 48) / 40.0 = 1` and `atan(1) ≈ 0.785`, so the yaw
		// argument is about 9.785. Nothing is drawn unless the procedure returns a `LivingEntity`.
		if (ShowPlayerProcedure.execute(entity) instanceof LivingEntity livingEntity)
			CreracesModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 88, this.topPos + 108, 50, 9 + (float) Math.atan((this.leftPos + 88 - mouseX) / 40.0), (float) Math.atan((this.topPos + 59 - mouseY) / 40.0), livingEntity);
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The 128x240 mirror image is drawn whole at offset 24, which centres it on the 176-wide
		// panel (24 + 128 + 24). It reaches 20 px above the panel and 54 px below its 166-px
		// height.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mirror.png"), this.leftPos + 24, this.topPos - 20, 0, 0, 128, 240, 128, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused box gets the key and its result is returned, so `super.keyPressed`, which
		// closes the screen on the inventory key, never sees typed text.
		if (wings.isFocused())
			return wings.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// `super.resize` runs `init` again, which replaces the box with a new empty one. The text
		// is copied across, and the `setValue` call fires the new responder, so the menu is sent
		// the current text again.
		String wingsValue = wings.getValue();
		super.resize(minecraft, width, height);
		wings.setValue(wingsValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// An x of -120 places these labels left of the panel, in the column with the box and
		// buttons at about -120.
		guiGraphics.drawString(this.font, FairyCustomWingsColorStateReturnProcedure.execute(), -120, 7, -1, false);
		guiGraphics.drawString(this.font, FairyWingsStateReturnProcedure.execute(entity), -120, 101, -1, false);
	}

	@Override
	public void init() {
		super.init();
		this.wings = new EditBox(this.font, this.leftPos - 119, this.topPos + 17, 106, 18, Component.translatable("gui.creraces.fairy_mirror_gui.wings"));
		// Raises the `EditBox` default length limit of 32 characters, so that longer values are
		// not cut off.
		wings.setMaxLength(8192);
		wings.setHint(Component.translatable("gui.creraces.fairy_mirror_gui.wings"));
		// Fires on every change of text, whether typed or set through `setValue`.
		wings.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "wings", content, false);
		});
		this.addWidget(this.wings);
		this.button_wings_apply = Button.builder(Component.translatable("gui.creraces.fairy_mirror_gui.button_wings_apply"), e -> {
			int x = FairyMirrorGUIScreen.this.x;
			int y = FairyMirrorGUIScreen.this.y;
			int z = FairyMirrorGUIScreen.this.z;
			// The same check that sets visibility in `containerTick` also gates the click. This
			// covers the frames before the first tick, when the button is still visible by
			// default.
			if (FairyCustomWingsColorReturnProcedure.execute()) {
				PacketDistributor.sendToServer(new FairyMirrorGUIButtonMessage(0, x, y, z));
				FairyMirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).bounds(this.leftPos - 120, this.topPos + 43, 45, 20).build();
		this.addRenderableWidget(this.button_wings_apply);
		this.button_select = Button.builder(Component.translatable("gui.creraces.fairy_mirror_gui.button_select"), e -> {
			int x = FairyMirrorGUIScreen.this.x;
			int y = FairyMirrorGUIScreen.this.y;
			int z = FairyMirrorGUIScreen.this.z;
			// The select and wings buttons have no gate, so they always act and stay visible.
			PacketDistributor.sendToServer(new FairyMirrorGUIButtonMessage(1, x, y, z));
			FairyMirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + 60, this.topPos + 151, 56, 20).build();
		this.addRenderableWidget(this.button_select);
		button_wings = Button.builder(Component.translatable("gui.creraces.fairy_mirror_gui.button_wings"), e -> {
			int x = FairyMirrorGUIScreen.this.x;
			int y = FairyMirrorGUIScreen.this.y;
			int z = FairyMirrorGUIScreen.this.z;
			PacketDistributor.sendToServer(new FairyMirrorGUIButtonMessage(2, x, y, z));
			FairyMirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos - 120, this.topPos + 79, 45, 20).build();
		this.addRenderableWidget(this.button_wings);
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		// Re-evaluated on every client tick, so the apply button appears or disappears as soon as
		// the procedure's result changes.
		this.button_wings_apply.visible = FairyCustomWingsColorReturnProcedure.execute();
	}
}
