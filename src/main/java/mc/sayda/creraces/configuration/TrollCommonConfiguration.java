/*
 * Builds a common config spec with one boolean, TrollAllow, defaulting to true, inside a "Troll"
 * section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TrollCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> TROLLALLOW;

	static {
		BUILDER.push("Troll");
		TROLLALLOW = BUILDER.comment("Allow the Troll? (True)").define("TrollAllow", true);
		BUILDER.pop();
		// The spec is built only after pop, so it holds the finished section.
		SPEC = BUILDER.build();
	}
}
