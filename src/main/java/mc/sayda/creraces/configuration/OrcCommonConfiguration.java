/*
 * Builds a common config spec with one boolean, OrcAllow, defaulting to true, inside an "Orc"
 * section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class OrcCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> ORCALLOW;

	static {
		BUILDER.push("Orc");
		ORCALLOW = BUILDER.comment("Allow the Orc? (True)").define("OrcAllow", true);
		BUILDER.pop();
		// The spec is built only after pop, so it holds the finished section.
		SPEC = BUILDER.build();
	}
}
