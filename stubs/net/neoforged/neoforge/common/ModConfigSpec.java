// Stand-in for NeoForge's ModConfigSpec: the entries of a config file (sections, keys, comments, defaults) and the
// values read from the file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = Collections.unmodifiableList(values);
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String path) {
			currentPath.add(path);
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			List<String> fullPath = new ArrayList<>(currentPath);
			fullPath.add(path);
			// No validator is kept, so set accepts any value, unlike NeoForge's builder, which
			// checks a value's type against the default and corrects bad file values.
			ConfigValue<T> value = new ConfigValue<>(fullPath, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		public List<String> getPath() {
			return path;
		}

		public T getDefault() {
			return defaultValue;
		}

		public String getComment() {
			return comment;
		}

		public T get() {
			if (value == null)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
