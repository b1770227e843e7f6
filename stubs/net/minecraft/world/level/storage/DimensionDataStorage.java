// Stand-in for Minecraft's DimensionDataStorage: loads saved data from data/<name>.dat and keeps it for saving.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			Path file = folder.resolve(n + ".dat");
			if (Files.exists(file)) {
				try {
					// The deserializer gets empty registries, not the server's.
					return factory.deserializer().apply(NbtIo.readCompressed(file).getCompound("data"), RegistryAccess.EMPTY);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
			return factory.constructor().get();
		});
	}

	public void save() throws IOException {
		// Every cached entry is written, dirty or not; Minecraft skips data not marked dirty.
		for (Map.Entry<String, SavedData> e : cache.entrySet()) {
			CompoundTag tag = new CompoundTag();
			tag.put("data", e.getValue().save(new CompoundTag(), RegistryAccess.EMPTY));
			NbtIo.writeCompressed(tag, folder.resolve(e.getKey() + ".dat"));
		}
	}
}
