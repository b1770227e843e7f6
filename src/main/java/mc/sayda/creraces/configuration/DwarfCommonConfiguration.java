/*
 * Defines the single DwarfAllow switch, defaulting to true, under a Dwarf section. The switch is
 * built into this class's own SPEC, and it is readable only once the config has loaded.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class DwarfCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> DWARFALLOW;

	static {
		BUILDER.push("Dwarf");
		DWARFALLOW = BUILDER.comment("Allow the Dwarf? (True)").define("DwarfAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
