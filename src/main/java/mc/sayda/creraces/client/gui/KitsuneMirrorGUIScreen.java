/*
 * Client screen for a mirror menu with ten buttons and no text fields, drawn over a mirror texture
 * with a player model that turns to follow the cursor. Each button sends a
 * KitsuneMirrorGUIButtonMessage with an id from 0 to 9 and the menu's block position to the
 * server, then calls handleButtonAction on the client with the same arguments. Two status lines
 * come from the ears and tails state procedures and are evaluated again on every frame from the
 * player. Escape closes the container, and every other key goes to the default container handling.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.KitsuneMirrorGUIButtonMessage;
import mc.sayda.creraces.procedures.KitsuneEarsStateReturnProcedure;
import mc.sayda.creraces.procedures.KitsuneTailsStateReturnProcedure;
import mc.sayda.creraces.procedures.ShowPlayerProcedure;
import mc.sayda.creraces.world.inventory.KitsuneMirrorGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class KitsuneMirrorGUIScreen extends AbstractContainerScreen<KitsuneMirrorGUIMenu> implements CreracesModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu and sent with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * The digit in each name is not the message id: button_1 to button_6 send ids 0 to 5 and
	 * button_0 sends 6.
	 */
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_0;
	Button button_tails;
	Button button_ears;
	Button button_select;

	public KitsuneMirrorGUIScreen(KitsuneMirrorGUIMenu container, Inventory inventory, Component text) {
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
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Draws the model only when the procedure returns a LivingEntity; a null or any other
		// result fails the instanceof test and nothing is drawn.
		if (ShowPlayerProcedure.execute(entity) instanceof LivingEntity _ent) {
			// Pitch is measured against y 59 of the panel: with the mouse 40 pixels above it,
			// atan(40 / 40.0) = atan(1), about 0.785 radians, and yaw is found the same way
			// against x 88.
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
		// Draws the whole 128 by 240 texture from x 24 to 152 and y -20 to 220, so it runs past
		// the top and bottom of the 166 pixel high frame.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mirror.png"), this.leftPos + 24, this.topPos + -20, 0, 0, 128, 240, 128, 240);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape key code.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// With no text fields on this screen, every other key goes to the container handler,
		// including the inventory key that closes it.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates are relative to the panel origin; x -102 lines up with the left button
		// column, and y 101 and 146 put the ears and tails text just under the ears button (79 +
		// 20) and the tails button (124 + 20).
		guiGraphics.drawString(font, KitsuneEarsStateReturnProcedure.execute(entity), -102, 101, -1, false);
		guiGraphics.drawString(font, KitsuneTailsStateReturnProcedure.execute(entity), -102, 146, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The seven small buttons form a staggered grid: columns at x -102, -66 and -30, 36 pixels
		// apart with 18 pixel wide buttons; the outer columns sit at y -11 and 25 while the middle
		// one is shifted by half a step to -29, 7 and 43.
		button_1 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_1"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(0, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + -102, this.topPos + -11, 18, 20).build();
		this.addRenderableWidget(button_1);
		button_2 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_2"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(1, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).bounds(this.leftPos + -66, this.topPos + -29, 18, 20).build();
		this.addRenderableWidget(button_2);
		button_3 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_3"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(2, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).bounds(this.leftPos + -30, this.topPos + -11, 18, 20).build();
		this.addRenderableWidget(button_3);
		button_4 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_4"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(3, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).bounds(this.leftPos + -102, this.topPos + 25, 18, 20).build();
		this.addRenderableWidget(button_4);
		button_5 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_5"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(4, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).bounds(this.leftPos + -66, this.topPos + 7, 18, 20).build();
		this.addRenderableWidget(button_5);
		button_6 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_6"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(5, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).bounds(this.leftPos + -30, this.topPos + 25, 18, 20).build();
		this.addRenderableWidget(button_6);
		button_0 = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_0"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(6, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).bounds(this.leftPos + -66, this.topPos + 43, 18, 20).build();
		this.addRenderableWidget(button_0);
		// Tails sends id 7 and ears sends id 8, so the id order does not follow the on-screen
		// order, where ears sit above tails.
		button_tails = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_tails"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(7, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).bounds(this.leftPos + -102, this.topPos + 124, 45, 20).build();
		this.addRenderableWidget(button_tails);
		button_ears = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_ears"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(8, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).bounds(this.leftPos + -102, this.topPos + 79, 45, 20).build();
		this.addRenderableWidget(button_ears);
		// Select sends the last id, 9, and sits at the lower right, outside the 18 pixel grid and
		// the label column.
		button_select = Button.builder(Component.translatable("gui.creraces.kitsune_mirror_gui.button_select"), e -> {
			int x = KitsuneMirrorGUIScreen.this.x;
			int y = KitsuneMirrorGUIScreen.this.y;
			PacketDistributor.sendToServer(new KitsuneMirrorGUIButtonMessage(9, x, y, z));
			KitsuneMirrorGUIButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).bounds(this.leftPos + 60, this.topPos + 151, 56, 20).build();
		this.addRenderableWidget(button_select);
	}
}
