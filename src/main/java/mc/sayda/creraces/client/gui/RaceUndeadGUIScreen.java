/*
 * Draws the client screen of a race selection page for the undead race and routes its button
 * clicks. renderBg layers textures from back to front, with some layers shown only when a
 * procedure check passes. renderLabels draws the translated text rows. render adds two hover
 * tooltips that replace the default slot tooltip. init builds four image buttons; each press sends
 * a RaceUndeadGUIButtonMessage with an index from 0 to 3 and the menu's x, y, z to the server,
 * then runs the same action on the client.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModScreens;
import mc.sayda.creraces.network.RaceUndeadGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelect1Procedure;
import mc.sayda.creraces.procedures.ReturnGStateEnabledProcedure;
import mc.sayda.creraces.procedures.ReturnGStateTooltipProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.procedures.ShowHalloweenProcedure;
import mc.sayda.creraces.procedures.ShowMidsummerProcedure;
import mc.sayda.creraces.procedures.ShowUndeadProcedure;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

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

public class RaceUndeadGUIScreen extends AbstractContainerScreen<RaceUndeadGUIMenu> implements CreracesModScreens.ScreenAccessor {
	/**
	 * Copied from the menu once, at construction; x, y and z travel with every button message, and
	 * entity is passed to the procedure checks and the local button action.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	ImageButton imagebutton_big_arrow_left;
	ImageButton imagebutton_big_arrow_right;
	ImageButton imagebutton_traits_button;
	ImageButton imagebutton_info_button;

	/**
	 * The 176x166 size is what the container screen centres to get leftPos and topPos. For
	 * example, a 480-wide window gives leftPos (480 - 176) / 2 = 152. Much of the artwork is drawn
	 * at negative or larger offsets, so it spills outside this box.
	 */
	public RaceUndeadGUIScreen(RaceUndeadGUIMenu container, Inventory inventory, Component text) {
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
		boolean customTooltipShown = false;
		// This hit box surrounds the 16x16 mf icon that renderBg draws at (-142, -29). With leftPos
		// 200 only mouseX 58 to 73 counts.
		if (ReturnGStateEnabledProcedure.execute()
				&& mouseX >= leftPos - 142 && mouseX < leftPos - 126 && mouseY >= topPos - 29 && mouseY < topPos - 13) {
			// A multi-line tooltip is built by splitting on newlines, with one literal component
			// per line. A null text shows nothing, but still sets the flag, so the default tooltip
			// stays hidden over the icon.
			String hoverText = ReturnGStateTooltipProcedure.execute();
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// This box matches the 16x16 info.png drawn at (+2, -2). With leftPos 200 and topPos 100,
		// mouseX 202 to 217 and mouseY 98 to 113 show the credits text.
		if (mouseX >= leftPos + 2 && mouseX < leftPos + 18 && mouseY >= topPos - 2 && mouseY < topPos + 14) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.creraces.race_undead_gui.tooltip_credits"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (customTooltipShown)
			return;
		// This is reached only when the mouse is over neither custom box, so the slot tooltip
		// never stacks with a custom one.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_bg.png"), this.leftPos - 4, this.topPos - 26, 0, 0, 181, 220, 181, 220);
		// The border is 21 px larger on each side than the background and is drawn after it, so it
		// frames the background.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_border.png"), this.leftPos - 25, this.topPos - 47, 0, 0, 225, 264, 225, 264);
		// The same check also hides the traits button. When it is false, the name text and the
		// splash are both left out.
		if (ShowUndeadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/undead_splash.png"), this.leftPos + 15, this.topPos - 10, 0, 0, 141, 199, 141, 199);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/selection_title.png"), this.leftPos - 7, this.topPos - 54, 0, 0, 188, 60, 188, 60);
		if (ShowUndeadProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/undead_text.png"), this.leftPos + 44, this.topPos - 35, 0, 0, 86, 20, 86, 20);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/difficulty_3.png"), this.leftPos + 41, this.topPos + 179, 0, 0, 93, 12, 93, 12);
		// The green crystal below uses the same spot and is drawn later, so it covers this
		// red one wherever both are opaque.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_red_bot.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		// The cyan crystals run down at y 34, 61, 88 and 115, 27 px apart. These match the first y
		// of label groups 2 to 5 in renderLabels, whose x of -124 sits 2 px right of the 16 px
		// crystal at -142.
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 34, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 61, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 88, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_green_top.png"), this.leftPos + -142, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/crystal_cyan.png"), this.leftPos + -142, this.topPos + 115, 0, 0, 16, 16, 16, 16);
		// ShowCloseProcedure runs again for each of the nine wheel layers on every frame. Three
		// 150x150 layers at (183, -31) come first, then six 100x100 overlays at (209, -3) drawn
		// over them.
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
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_mobility_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_cc_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		if (ShowCloseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/wheel_gui_toughness_1.png"), this.leftPos + 209, this.topPos + -3, 0, 0, 100, 100, 100, 100);
		// All three seasonal decorations use the y -65 strip. If more than one check is true they
		// overlap, and the later one (midsummer last) is drawn on top.
		if (ShowChristmasProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/christmas_decoration.png"), this.leftPos + 10, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowHalloweenProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/halloween_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		if (ShowMidsummerProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/midsummer_decoration.png"), this.leftPos + 11, this.topPos + -65, 0, 0, 151, 42, 151, 42);
		// The icon at (-142, -29) is what the hover box in render and the two mf labels at y -29
		// and -20 line up with.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/mf.png"), this.leftPos + -142, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		guiGraphics.blit(ResourceLocation.parse("creraces:textures/screens/info.png"), this.leftPos + 2, this.topPos + -2, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// GLFW key 256 is Escape. Pressing it closes the container through the player and returns
		// true, so the superclass does not handle the key as well.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to leftPos and topPos. Colours are ARGB ints: -1 is
		// 0xFFFFFFFF white, -13369549 is 0xFF33FF33 green for groups 1 to 3, and -52429 is
		// 0xFFFF3333 red for groups 4 and 5. Lines within a group step 9 px, one font line.
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_page_counter"), 73, 205, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row1_1"), -124, -2, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row2_1"), -124, 7, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row3_1"), -124, 16, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row1_2"), -124, 34, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row2_2"), -124, 43, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row1_3"), -124, 61, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row2_3"), -124, 70, -13369549, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row1_4"), -124, 88, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row2_4"), -124, 97, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row1_5"), -124, 115, -52429, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_row2_5"), -124, 124, -52429, false);
		// Both mf lines share the icon's check, so the text and the icon appear and disappear
		// together.
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_mf1"), -124, -29, -1, false);
		if (ReturnGStateEnabledProcedure.execute())
			guiGraphics.drawString(this.font, Component.translatable("gui.creraces.race_undead_gui.label_mf2"), -124, -20, -1, false);
	}

	@Override
	public void init() {
		super.init();
		// The left arrow carries index 0. The click sends the message for the server side and then
		// calls handleButtonAction directly with the client player, so the action also takes
		// effect at once on the client. The locals x and y shadow the fields, while z is read from
		// the field itself.
		imagebutton_big_arrow_left = new ImageButton(this.leftPos + -24, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_left.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_left_hover.png")), e -> {
					int x = RaceUndeadGUIScreen.this.x;
					int y = RaceUndeadGUIScreen.this.y;
					PacketDistributor.sendToServer(new RaceUndeadGUIButtonMessage(0, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// The sprite is picked from the enabled and hovered-or-focused state and drawn as a
			// whole texture stretched to the button's width and height. The hover sprite is used
			// whenever the button is hovered or has keyboard focus.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_left);
		// The right arrow mirrors the left one at x +113 and sends index 1.
		imagebutton_big_arrow_right = new ImageButton(this.leftPos + 113, this.topPos + 184, 86, 48,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/big_arrow_right.png"), ResourceLocation.parse("creraces:textures/screens/big_arrow_right_hover.png")), e -> {
					int x = RaceUndeadGUIScreen.this.x;
					int y = RaceUndeadGUIScreen.this.y;
					PacketDistributor.sendToServer(new RaceUndeadGUIButtonMessage(1, x, y, z));
					RaceUndeadGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_big_arrow_right);
		imagebutton_traits_button = new ImageButton(this.leftPos + 165, this.topPos + -35, 48, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/traits_button.png"), ResourceLocation.parse("creraces:textures/screens/traits_button_hover.png")), e -> {
					int x = RaceUndeadGUIScreen.this.x;
					int y = RaceUndeadGUIScreen.this.y;
					// The check is repeated at click time because the button stays registered and
					// clickable even when renderWidget draws nothing. If the check is false, a
					// click on its invisible area sends no message.
					if (ShowUndeadProcedure.execute()) {
						PacketDistributor.sendToServer(new RaceUndeadGUIButtonMessage(2, x, y, z));
						RaceUndeadGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ShowUndeadProcedure.execute())
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_traits_button);
		// This button sends index 3 and is gated by AllowSelect1Procedure with the player. Both
		// drawing and clicking check it, so when it fails the button is neither seen nor acted on.
		imagebutton_info_button = new ImageButton(this.leftPos + -41, this.topPos + -35, 49, 20,
				new WidgetSprites(ResourceLocation.parse("creraces:textures/screens/select_button2.png"), ResourceLocation.parse("creraces:textures/screens/select_button2_hover.png")), e -> {
					int x = RaceUndeadGUIScreen.this.x;
					int y = RaceUndeadGUIScreen.this.y;
					if (AllowSelect1Procedure.execute(entity)) {
						PacketDistributor.sendToServer(new RaceUndeadGUIButtonMessage(3, x, y, z));
						RaceUndeadGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (AllowSelect1Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_info_button);
	}
}
