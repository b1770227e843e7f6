// Stand-in for FML's ModList: which mods are loaded (only this one, in the stand-in).
package net.neoforged.fml;

import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Set<String> loaded = new java.util.HashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public void add(String modId) {
		loaded.add(modId);
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}
}
