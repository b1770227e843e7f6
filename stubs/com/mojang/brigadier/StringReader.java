// Stand-in for brigadier's StringReader: reads a command line word by word.
package com.mojang.brigadier;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public void skipWhitespace() {
		while (canRead() && string.charAt(cursor) == ' ')
			cursor++;
	}

	/** The next word, up to a space; brackets keep a selector's options in one word. */
	public String readUnquotedString() {
		int start = cursor;
		int depth = 0;
		while (canRead() && (string.charAt(cursor) != ' ' || depth > 0)) {
			char c = string.charAt(cursor);
			if (c == '[')
				depth++;
			else if (c == ']')
				depth--;
			cursor++;
		}
		return string.substring(start, cursor);
	}
}
