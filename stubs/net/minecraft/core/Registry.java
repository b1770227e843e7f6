// Stand-in for Minecraft's Registry: a name-to-value map filled during registration.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	/**
	 * Never freezes: the game rejects registration once its registries are frozen, but here a
	 * value can be added at any time.
	 */
	public <V extends T> V register(ResourceLocation name, V value) {
		if (byName.containsKey(name))
			throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
		byName.put(name, value);
		byValue.put(value, name);
		return value;
	}

	public T get(ResourceLocation name) {
		return byName.get(name);
	}

	public ResourceLocation getKey(T value) {
		return byValue.get(value);
	}

	public boolean containsKey(ResourceLocation name) {
		return byName.containsKey(name);
	}

	public Set<ResourceLocation> keySet() {
		return byName.keySet();
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceLocation name) {
		T value = byName.get(name);
		return value == null ? Optional.empty() : Optional.of(new Holder.Reference<>(ResourceKey.create(key, name), value));
	}

	public Holder<T> wrapAsHolder(T value) {
		ResourceLocation name = byValue.get(value);
		return name == null ? Holder.direct(value) : new Holder.Reference<>(ResourceKey.create(key, name), value);
	}

	@Override
	public java.util.Iterator<T> iterator() {
		return byName.values().iterator();
	}
}
