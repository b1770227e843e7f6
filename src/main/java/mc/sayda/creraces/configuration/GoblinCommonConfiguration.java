/*
 * Declares one switch, GoblinAllow, defaulting to true, in a Goblin section. It is built into this
 * class's own SPEC and is readable through get() after loading.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GoblinCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> GOBLINALLOW;

	static {
		BUILDER.push("Goblin");
		GOBLINALLOW = BUILDER.comment("Allow the Goblin? (True)").define("GoblinAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
