// Stand-in for Minecraft's GuiGraphics: records what a screen draws (images, text, tooltips, entities) instead of
// drawing it, so that it can be printed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final List<String> drawn = new ArrayList<>();
	private int offsetX, offsetY;

	public List<String> drawn() {
		return drawn;
	}

	/** Moves what is drawn next, as the pose stack's translation does for labels drawn relative to the panel. */
	public void translate(int dx, int dy) {
		offsetX += dx;
		offsetY += dy;
	}

	public void record(String line) {
		drawn.add(line);
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		record("image " + texture + " at " + (x + offsetX) + "," + (y + offsetY) + " size " + width + "x" + height);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		record("text \"" + text + "\" at " + (x + offsetX) + "," + (y + offsetY));
		return x + font.width(text);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		return drawString(font, text.getString(), x, y, color, shadow);
	}

	public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
		record("tooltip " + lines.stream().map(Component::getString).toList());
	}

	public void renderTooltip(Font font, Component text, int x, int y) {
		record("tooltip [" + text.getString() + "]");
	}
}
