// Stand-in for Minecraft's Font: text widths for layout (6 pixels a character).
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * 6;
	}
}
