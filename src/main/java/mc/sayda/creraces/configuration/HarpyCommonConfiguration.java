/*
 * Defines a separate Harpy spec with its own builder. A single Harpy section holds an allow flag,
 * five cooldowns, health and size modifiers, an energy drain rate and a leg-armor toggle, all
 * filled in a static block that ends in build().
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class HarpyCommonConfiguration {
	/**
	 * Uses its own builder rather than the main CreRaces one, so these keys end up in a separate
	 * spec, nested under Harpy by the push below.
	 */
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> HARPYALLOW;
	public static final ModConfigSpec.ConfigValue<Double> HARPYPASSIVE;
	public static final ModConfigSpec.ConfigValue<Double> HARPYA1;
	public static final ModConfigSpec.ConfigValue<Double> HARPYA2;
	public static final ModConfigSpec.ConfigValue<Double> HARPYA3;
	public static final ModConfigSpec.ConfigValue<Double> HARPYA4;
	public static final ModConfigSpec.ConfigValue<Double> HARPYHP;
	public static final ModConfigSpec.ConfigValue<Double> HARPYHEIGHT;
	public static final ModConfigSpec.ConfigValue<Double> HARPYWIDTH;
	public static final ModConfigSpec.ConfigValue<Double> HARPYDRAIN;
	public static final ModConfigSpec.ConfigValue<Boolean> LEGARMOR;

	static {
		BUILDER.push("Harpy");
		HARPYALLOW = BUILDER.comment("Allow the Harpy? (True)").define("HarpyAllow", true);
		HARPYPASSIVE = BUILDER.comment("Harpy Passive cooldown (20.0)").define("HarpyPassive", 500.0);
		HARPYA1 = BUILDER.comment("Harpy A1 cooldown (480.0)").define("HarpyA1", 480.0);
		HARPYA2 = BUILDER.comment("Harpy A2 cooldown (500.0)").define("HarpyA2", 500.0);
		HARPYA3 = BUILDER.comment("Harpy A3 cooldown (0.0)").define("HarpyA3", 0.0);
		HARPYA4 = BUILDER.comment("Harpy A4 cooldown (0.0)").define("HarpyA4", 0.0);
		HARPYHP = BUILDER.comment("Harpy HP Modifier (-4.0)").define("HarpyHP", -4.0);
		HARPYHEIGHT = BUILDER.comment("Harpy Height Modifier (-0.08)").define("HarpyHeight", -0.08);
		HARPYWIDTH = BUILDER.comment("Harpy Width Modifier (-0.08)").define("HarpyWidth", -0.08);
		HARPYDRAIN = BUILDER.comment("Harpy Energy Drain (0.6)").define("HarpyDrain", 0.6);
		// Unlike the other keys, its comment text names no default; the default set here is false.
		LEGARMOR = BUILDER.comment("Allow the Harpy to equip boots and leggings?").define("LegArmor", false);
		BUILDER.pop();
		// Built after pop, so the Harpy section is closed and every value above belongs to this
		// spec.
		SPEC = BUILDER.build();
	}
}
