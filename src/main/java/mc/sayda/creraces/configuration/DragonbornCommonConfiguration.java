/*
 * Declares four boolean config switches, one for each Dragonborn element, all defaulting to true.
 * Every define runs in the static block before build(), so SPEC holds all four. Calling get() on
 * any of them before the config is loaded fails.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class DragonbornCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> FIREALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> WATERALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> EARTHALLOW;
	public static final ModConfigSpec.ConfigValue<Boolean> AIRALLOW;

	static {
		// push opens the section, so the keys are stored as Dragonborn.FireDragonbornAllow and so
		// on; pop closes it before the build.
		BUILDER.push("Dragonborn");
		FIREALLOW = BUILDER.comment("Allow the Fire Dragonborn? (True)").define("FireDragonbornAllow", true);
		WATERALLOW = BUILDER.comment("Allow the Water Dragonborn? (True)").define("WaterDragonbornAllow", true);
		EARTHALLOW = BUILDER.comment("Allow the Earth Dragonborn? (True)").define("EarthDragonbornAllow", true);
		AIRALLOW = BUILDER.comment("Allow the Air Dragonborn? (True)").define("AirDragonbornAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
