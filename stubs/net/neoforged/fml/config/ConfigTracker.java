// Stand-in for FML's ConfigTracker: reads each registered config from config/<file>, writing it with its comments
// and defaults when absent and putting back any entry that is missing or of the wrong type.
package net.neoforged.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigTracker {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void load(ModConfig config, Path configDir) throws java.io.IOException {
		Files.createDirectories(configDir);
		Path file = configDir.resolve(config.fileName());
		try (CommentedFileConfig data = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build()) {
			if (Files.exists(file))
				data.load();
			boolean changed = !Files.exists(file);
			for (ModConfigSpec.ConfigValue value : config.spec().getValues()) {
				Object read = data.get(value.getPath());
				Object def = value.getDefault();
				if (read instanceof Number n && def instanceof Double)
					read = n.doubleValue();
				if (read == null || read.getClass() != def.getClass()) {
					read = def;
					data.set(value.getPath(), def);
					changed = true;
				}
				if (value.getComment() != null)
					data.setComment(value.getPath(), " " + value.getComment());
				value.set(read);
			}
			if (changed)
				data.save();
		}
	}
}
