/*
 * Declares two switches under an Elf section, ElfAllow and VeloxAllow, both defaulting to true.
 * Both are defined before build(), so this class's separate SPEC carries exactly these two
 * entries, and they become readable once the config has loaded.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ElfCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> ELFALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> VELOXALLOW;

	static {
		BUILDER.push("Elf");
		ELFALLOW = BUILDER.comment("Allow the Elf? (True)").define("ElfAllow", true);
		VELOXALLOW = BUILDER.comment("Allow the Velox? (True)").define("VeloxAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
