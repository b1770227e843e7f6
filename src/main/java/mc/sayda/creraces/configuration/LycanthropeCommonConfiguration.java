/*
 * Builds a common config spec with one boolean, LycanthropeAllow, defaulting to true, inside a
 * "Lycanthrope" section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class LycanthropeCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> LYCANALLOW;

	static {
		BUILDER.push("Lycanthrope");
		LYCANALLOW = BUILDER.comment("Allow the Lycanthrope? (True)").define("LycanthropeAllow", true);
		BUILDER.pop();
		// Built after pop, so the section is closed when the spec is made.
		SPEC = BUILDER.build();
	}
}
