// Stand-in for Minecraft's EditBox: a text box; typing changes its value and tells its responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private Consumer<String> responder;
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String text) {
		String newValue = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (!newValue.equals(value)) {
			value = newValue;
			if (responder != null)
				responder.accept(value);
		}
	}

	@Override
	public boolean charTyped(char c, int modifiers) {
		if (!isFocused())
			return false;
		// Appends at the end, with no cursor and no character check; Minecraft inserts at the
		// cursor and drops characters that chat does not allow, such as §.
		setValue(value + c);
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (isFocused() && keyCode == 259 && !value.isEmpty()) {
			setValue(value.substring(0, value.length() - 1));
			return true;
		}
		return false;
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		setFocused(true);
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.record("text box at " + getX() + "," + getY() + ": " + (value.isEmpty() && hint != null ? "(hint " + hint.getString() + ")" : "\"" + value + "\""));
	}
}
