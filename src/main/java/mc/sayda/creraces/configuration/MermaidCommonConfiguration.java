/*
 * Builds a common config spec with one boolean, MermaidAllow, defaulting to true, inside a
 * "Mermaid" section.
 */
package mc.sayda.creraces.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class MermaidCommonConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.ConfigValue<Boolean> MERMAIDALLOW;

	static {
		BUILDER.push("Mermaid");
		// A single flag covers both races named in its comment.
		MERMAIDALLOW = BUILDER.comment("Allow the Mermaid and the Axolotl? (True)").define("MermaidAllow", true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
