/*
 * Builds a common config spec with one boolean, SlimeAllow, defaulting to true, inside a "Slime"
 * section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SlimeCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> SLIMEALLOW;

	static {
		BUILDER.push("Slime");
		SLIMEALLOW = BUILDER.comment("Allow the Slime? (True)").define("SlimeAllow", true);
		BUILDER.pop();
		// The spec is built only after pop, so it holds the finished section.
		SPEC = BUILDER.build();
	}
}
