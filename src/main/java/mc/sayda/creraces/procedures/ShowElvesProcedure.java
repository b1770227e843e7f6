/*
 * True when ELFALLOW or VELOXALLOW is on, so the elves page shows if either is allowed.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;

public class ShowElvesProcedure {
	public static boolean execute() {
		return ElfCommonConfiguration.ELFALLOW.get() || ElfCommonConfiguration.VELOXALLOW.get();
	}
}
