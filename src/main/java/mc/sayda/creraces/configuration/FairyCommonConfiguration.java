/*
 * Declares six boolean switches, one for each Fairy variant (light, dark, spring, summer, autumn
 * and winter), each defaulting to true. This class has its own builder, so its SPEC holds only
 * these entries.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class FairyCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> LIGHTFAIRYALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> DARKFAIRYALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> SPRINGFAIRYALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> SUMMERFAIRYALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> AUTUMNFAIRYALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> WINTERFAIRYALLOW;

	static {
		// All six keys sit inside the Fairy section, for example Fairy.WinterFairyAllow, until pop
		// closes it.
		BUILDER.push("Fairy");
		LIGHTFAIRYALLOW = BUILDER.comment("Allow the Light Fairy? (True)").define("LightFairyAllow", true);
		DARKFAIRYALLOW = BUILDER.comment("Allow the Dark Fairy? (True)").define("DarkFairyAllow", true);
		SPRINGFAIRYALLOW = BUILDER.comment("Allow the Spring Fairy? (True)").define("SpringFairyAllow", true);
		SUMMERFAIRYALLOW = BUILDER.comment("Allow the Summer Fairy? (True)").define("SummerFairyAllow", true);
		AUTUMNFAIRYALLOW = BUILDER.comment("Allow the Autumn Fairy? (True)").define("AutumnFairyAllow", true);
		WINTERFAIRYALLOW = BUILDER.comment("Allow the Winter Fairy? (True)").define("WinterFairyAllow", true);
		BUILDER.pop();
		// The spec is built only after all six defines, so each of the six ConfigValue fields is
		// backed by an entry. Calling get() on any of them before the config is loaded fails.
		SPEC = BUILDER.build();
	}
}
