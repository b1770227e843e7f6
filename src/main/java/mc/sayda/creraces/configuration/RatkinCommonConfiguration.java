/*
 * Builds a common config spec with one boolean, RatkinAllow, defaulting to true, inside a "Ratkin"
 * section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class RatkinCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> RATKINALLOW;

	static {
		BUILDER.push("Ratkin");
		RATKINALLOW = BUILDER.comment("Allow the Ratkin? (True)").define("RatkinAllow", true);
		BUILDER.pop();
		// Built after pop, so the section is closed when the spec is made.
		SPEC = BUILDER.build();
	}
}
