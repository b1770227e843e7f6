/*
 * Builds one common config spec holding four booleans: OreadAllow, NaiadAllow, DryadAllow and
 * AuraiAllow. All four sit in a shared "Nymph" section, and each defaults to true.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class NymphCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> OREADALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> NAIADALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> DRYADALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> AURAIALLOW;

	static {
		// All four entries are defined between this push and the pop below, so they land in the
		// same section.
		BUILDER.push("Nymph");
		OREADALLOW = BUILDER.comment("Allow the Oread? (True)").define("OreadAllow", true);
		NAIADALLOW = BUILDER.comment("Allow the Naiad? (True)").define("NaiadAllow", true);
		DRYADALLOW = BUILDER.comment("Allow the Dryad? (True)").define("DryadAllow", true);
		AURAIALLOW = BUILDER.comment("Allow the Aurai? (True)").define("AuraiAllow", true);
		BUILDER.pop();
		// Built only after every define and the pop, so the spec holds all four entries.
		SPEC = BUILDER.build();
	}
}
