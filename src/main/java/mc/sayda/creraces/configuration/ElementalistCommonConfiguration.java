/*
 * Declares one switch, ElementalistAllow, defaulting to true, in an Elementalist section. build()
 * runs after the define, so SPEC contains it, and get() works only after loading.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ElementalistCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> ELEMENTALISTALLOW;

	static {
		BUILDER.push("Elementalist");
		ELEMENTALISTALLOW = BUILDER.comment("Allow the Elementalist? (True)").define("ElementalistAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
