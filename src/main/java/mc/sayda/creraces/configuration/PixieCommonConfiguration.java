/*
 * Builds a common config spec with one boolean, PixieAllow, defaulting to true, inside a "Pixie"
 * section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class PixieCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> PIXIEALLOW;

	static {
		BUILDER.push("Pixie");
		PIXIEALLOW = BUILDER.comment("Allow the Pixie? (True)").define("PixieAllow", true);
		BUILDER.pop();
		// The spec is built only after pop, so it holds the finished section.
		SPEC = BUILDER.build();
	}
}
