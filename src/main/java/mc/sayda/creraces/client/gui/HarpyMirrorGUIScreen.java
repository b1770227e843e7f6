/*
 * Client screen for a mirror menu with two text fields and four buttons, drawn over a mirror
 * texture with a player model that turns to follow the cursor. Text typed in either field is
 * pushed to the menu through sendMenuStateUpdate under the names "feathers" and "legs", and
 * updateMenuState writes incoming values back into the fields without sending them again. Each
 * button sends a HarpyMirrorGUIButtonMessage with its id (0 to 3) and the menu's block position to
 * the server, then calls handleButtonAction on the client with the same arguments. init must run
 * before render, keyPressed, resize or updateMenuState, because all of them use the edit boxes it
 * creates.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.HarpyMirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.HarpyLegsStateReturnProcedure;
import mc.sayda.creraces.procedures.ShowPlayerProcedure;
import mc.sayda.creraces.world.inventory.HarpyMirrorGUIMenu;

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

public class HarpyMirrorGUIScreen extends AbstractContainerScreen<HarpyMirrorGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	// Set while applying state received from the menu, so responders don't send it back
	private boolean menuStateUpdateActive = false;
	/**
	 * Created anew each time init runs, so a reference held from before a resize points at a
	 * discarded widget.
	 */
	EditBox feathers;
	EditBox legs;
	Button button_feathers_apply;
	Button button_legs_apply;
	Button button_select;
	Button button_legs;

	public HarpyMirrorGUIScreen(HarpyMirrorGUIMenu container, Inventory inventory, Component text) {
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
		// Only element type 0 with a String state is applied; other types, other state classes and
		// unknown names are ignored, while the flag is still set and cleared around them.
		if (elementType == 0 && elementState instanceof String stringState) {
			if (name.equals("feathers"))
				feathers.setValue(stringState);
			else if (name.equals("legs"))
				legs.setValue(stringState);
		}
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The edit boxes were registered with addWidget rather than addRenderableWidget, so
		// super.render does not draw them and they must be drawn here.
		feathers.render(guiGraphics, mouseX, mouseY, partialTicks);
		legs.render(guiGraphics, mouseX, mouseY, partialTicks);
		if (ShowPlayerProcedure.execute(entity) instanceof LivingEntity _ent) {
			// The model stands at (88, 108) inside the panel at scale 50; with the mouse 40 pixels
			// right of x 88 the yaw is atan(-40 / 40.0) = atan(-1), about -0.785 radians, and the
			// pitch is measured the same way against y 59.
			CreracesModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 88, this.topPos + 108, 50,
					(float) (0 + Math.atan((this.leftPos + 88 - mouseX) / 40.0)), (float) Math.atan((this.topPos + 59 - mouseY) / 40.0), _ent);
		}
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Draws the whole 128 by 240 texture from x 24 to 152 and y -20 to 220, so it runs above
		// and below the 166 pixel high frame.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mirror.png"), this.leftPos + 24, this.topPos + -20, 0, 0, 128, 240, 128, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code; this check comes first so Escape closes the container
		// even while a field has focus.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// A focused field's result is returned as is, so keys it ignores never reach super, and
		// the inventory key cannot close the screen while typing.
		if (feathers.isFocused())
			return feathers.keyPressed(key, b, c);
		if (legs.isFocused())
			return legs.keyPressed(key, b, c);
		return super.keyPressed(key, b, c);
	}

	@Override
	public void resize(Minecraft minecraft, int width, int height) {
		// super.resize rebuilds the widgets through init, leaving new empty boxes, so the text is
		// saved first; setValue afterwards also fires the new responders.
		String feathersValue = feathers.getValue();
		String legsValue = legs.getValue();
		super.resize(minecraft, width, height);
		feathers.setValue(feathersValue);
		legs.setValue(legsValue);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin, so -120 places them in a column to
		// the left of the mirror, beside the fields at leftPos - 119.
		guiGraphics.drawString(font, Component.translatable("gui.creraces.harpy_mirror_gui.label_feather_color"), -120, -29, -1, false);
		guiGraphics.drawString(font, Component.translatable("gui.creraces.harpy_mirror_gui.label_legs_color"), -120, 43, -1, false);
		// Text returned by HarpyLegsStateReturnProcedure for the player, evaluated again on every
		// frame.
		guiGraphics.drawString(font, HarpyLegsStateReturnProcedure.execute(entity), -120, 155, -1, false);
	}

	@Override
	public void init() {
		super.init();
		feathers = new EditBox(this.font, this.leftPos + -119, this.topPos + -19, 106, 18, Component.translatable("gui.creraces.harpy_mirror_gui.feathers"));
		// Raises the EditBox length limit from its default of 32 characters.
		feathers.setMaxLength(8192);
		feathers.setResponder(content -> {
			// Skipped while updateMenuState is writing the value, so a value that came from the
			// menu is not sent back to it.
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "feathers", content, false);
		});
		feathers.setHint(Component.translatable("gui.creraces.harpy_mirror_gui.feathers"));
		this.addWidget(this.feathers);
		legs = new EditBox(this.font, this.leftPos + -119, this.topPos + 53, 106, 18, Component.translatable("gui.creraces.harpy_mirror_gui.legs"));
		legs.setMaxLength(8192);
		legs.setResponder(content -> {
			if (!menuStateUpdateActive)
				menu.sendMenuStateUpdate(entity, 0, "legs", content, false);
		});
		legs.setHint(Component.translatable("gui.creraces.harpy_mirror_gui.legs"));
		this.addWidget(this.legs);
		// The id sent is the button's order in init (0 feathers apply, 1 legs apply, 2 select, 3
		// legs), and the server and client calls must use the same id.
		button_feathers_apply = Button.builder(Component.translatable("gui.creraces.harpy_mirror_gui.button_feathers_apply"), e -> {
			int x = HarpyMirrorGUIScreen.this.x;
			int y = HarpyMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new HarpyMirrorGUIButtonMessage(0, x, y, z));
			HarpyMirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + -120, this.topPos + 7, 45, 20).build();
		this.addRenderableWidget(button_feathers_apply);
		button_legs_apply = Button.builder(Component.translatable("gui.creraces.harpy_mirror_gui.button_legs_apply"), e -> {
			int x = HarpyMirrorGUIScreen.this.x;
			int y = HarpyMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new HarpyMirrorGUIButtonMessage(1, x, y, z));
			HarpyMirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + -120, this.topPos + 79, 45, 20).build();
		this.addRenderableWidget(button_legs_apply);
		button_select = Button.builder(Component.translatable("gui.creraces.harpy_mirror_gui.button_select"), e -> {
			int x = HarpyMirrorGUIScreen.this.x;
			int y = HarpyMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new HarpyMirrorGUIButtonMessage(2, x, y, z));
			HarpyMirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + 60, this.topPos + 151, 56, 20).build();
		this.addRenderableWidget(button_select);
		button_legs = Button.builder(Component.translatable("gui.creraces.harpy_mirror_gui.button_legs"), e -> {
			int x = HarpyMirrorGUIScreen.this.x;
			int y = HarpyMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new HarpyMirrorGUIButtonMessage(3, x, y, z));
			HarpyMirrorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + -120, this.topPos + 133, 46, 20).build();
		this.addRenderableWidget(button_legs);
	}
}
