// Stand-in for Minecraft's Tag: the NBT value types that compounds and lists hold.
package net.minecraft.nbt;

public interface Tag {
	Tag copy();
}
