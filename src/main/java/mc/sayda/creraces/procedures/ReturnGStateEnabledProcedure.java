/*
 * Reports the GSYSTEM common config value, read again on every call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class ReturnGStateEnabledProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.GSYSTEM.get();
	}
}
