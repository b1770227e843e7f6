/*
 * Returns the VELOXALLOW setting, kept in ElfCommonConfiguration, read at each call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;

public class ShowVeloxProcedure {
	public static boolean execute() {
		return ElfCommonConfiguration.VELOXALLOW.get();
	}
}
