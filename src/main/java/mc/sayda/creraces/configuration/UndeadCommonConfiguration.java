/*
 * Builds a common config spec with one boolean, UndeadAllow, defaulting to true, inside an
 * "Undead" section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class UndeadCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> UNDEADALLOW;

	static {
		BUILDER.push("Undead");
		UNDEADALLOW = BUILDER.comment("Allow the Undead? (True)").define("UndeadAllow", true);
		BUILDER.pop();
		// Built after pop, so the section is closed when the spec is made.
		SPEC = BUILDER.build();
	}
}
