/*
 * Reports the LOREADDONS common config value, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ReturnLoreAddonsEnabledProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.LOREADDONS.get();
	}
}
