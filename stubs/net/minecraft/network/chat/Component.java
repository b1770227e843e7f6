// Stand-in for Minecraft's Component: chat text, literal or a translation key (shown as the key, no language files).
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	static MutableComponent translatable(String key) {
		return new MutableComponent(key);
	}

	static Component empty() {
		return new MutableComponent("");
	}
}
