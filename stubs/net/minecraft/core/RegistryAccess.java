// Stand-in for Minecraft's RegistryAccess: the registries, which here are the static built-in ones.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
