// Stand-in for Minecraft's ListTag: an ordered list of NBT values.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Object> implements Tag {
	public CompoundTag getCompound(int index) {
		return get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public int getInt(int index) {
		return get(index) instanceof Number n ? n.intValue() : 0;
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(v -> copy.add(v instanceof Tag t ? t.copy() : v));
		return copy;
	}
}
