// Stand-in for NeoForge's AttachmentType: data attached to entities, made on first use, saved with the entity and,
// when asked, copied to the player that respawns.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
	private static final Map<String, AttachmentType<?>> BY_ID = new HashMap<>();
	private final Supplier<T> defaultValue;
	private final boolean copyOnDeath;
	private ResourceLocation id;

	private AttachmentType(Supplier<T> defaultValue, boolean copyOnDeath) {
		this.defaultValue = defaultValue;
		this.copyOnDeath = copyOnDeath;
	}

	public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue);
	}

	/** Called by the registry when the type is registered under its name. */
	public void bind(ResourceLocation id) {
		this.id = id;
		BY_ID.put(id.toString(), this);
	}

	public static AttachmentType<?> byId(String id) {
		return BY_ID.get(id);
	}

	public ResourceLocation id() {
		return id;
	}

	public T create() {
		return defaultValue.get();
	}

	public boolean copyOnDeath() {
		return copyOnDeath;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public T deserialize(Tag tag, HolderLookup.Provider provider) {
		// The value is the default from create with the tag loaded into it, whereas NeoForge's
		// class reads through the serializer given to its builder.
		T value = create();
		if (value instanceof INBTSerializable s)
			s.deserializeNBT(provider, tag);
		return value;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object copy(INBTSerializable value, HolderLookup.Provider provider) {
		return deserialize(value.serializeNBT(provider), provider);
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private boolean copyOnDeath;

		private Builder(Supplier<T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		public Builder<T> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, copyOnDeath);
		}
	}
}
