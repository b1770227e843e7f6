/*
 * Defines the GiantAllow switch, defaulting to true, under a Giant section. SPEC is built after
 * the define, and the value can be read only once the config has loaded.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GiantCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> GIANTALLOW;

	static {
		BUILDER.push("Giant");
		GIANTALLOW = BUILDER.comment("Allow the Giant? (True)").define("GiantAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
