/*
 * Builds a common config spec with one boolean, GolemAllow, defaulting to true, placed inside a
 * "Golem" section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GolemCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> GOLEMALLOW;

	static {
		BUILDER.push("Golem");
		GOLEMALLOW = BUILDER.comment("Allow the Golem? (True)").define("GolemAllow", true);
		BUILDER.pop();
		// The spec is built only after pop, so it holds the finished section.
		SPEC = BUILDER.build();
	}
}
