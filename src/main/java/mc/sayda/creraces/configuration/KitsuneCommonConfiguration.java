/*
 * Defines the Kitsune spec in the same pattern as the Harpy one. It uses its own builder and one
 * Kitsune section holding an allow flag, cooldowns, health and size values and a Torii path
 * toggle, then calls build() at the end of the static block.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class KitsuneCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> KITSUNEALLOW;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEPASSIVE;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEA1;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEA2;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEA3;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEA4;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEHP;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEHEIGHT;
	public static final ModConfigSpec.ConfigValue<Double> KITSUNEWIDTH;
	public static final ModConfigSpec.ConfigValue<Boolean> TORIIPATH;

	static {
		BUILDER.push("Kitsune");
		KITSUNEALLOW = BUILDER.comment("Allow the Kitsune? (True)").define("KitsuneAllow", true);
		// The passive cooldown default is far larger than the others: 36000.0, against 500.0 for
		// A1 and 60.0 for A2.
		KITSUNEPASSIVE = BUILDER.comment("Kitsune Passive cooldown (36000.0)").define("KitsunePassive", 36000.0);
		KITSUNEA1 = BUILDER.comment("Kitsune A1 cooldown (500.0)").define("KitsuneA1", 500.0);
		KITSUNEA2 = BUILDER.comment("Kitsune A2 cooldown (60.0)").define("KitsuneA2", 60.0);
		KITSUNEA3 = BUILDER.comment("Kitsune A3 cooldown (0.0)").define("KitsuneA3", 0.0);
		KITSUNEA4 = BUILDER.comment("Kitsune A4 cooldown (0.0)").define("KitsuneA4", 0.0);
		KITSUNEHP = BUILDER.comment("Kitsune HP Modifier (-18.0)").define("KitsuneHP", -18.0);
		KITSUNEHEIGHT = BUILDER.comment("Kitsune Height (0.0)").define("KitsuneHeight", 0.0);
		KITSUNEWIDTH = BUILDER.comment("Kitsune Width (0.0)").define("KitsuneWidth", 0.0);
		// The only toggle here besides KitsuneAllow; it defaults to true.
		TORIIPATH = BUILDER.comment("Automatically expand the Torii gate path when loaded? (True)").define("ToriiPath", true);
		BUILDER.pop();
		// Built once in the static initializer; SPEC is complete only after this line.
		SPEC = BUILDER.build();
	}
}
