/*
 * Returns the current custom wings color setting from the common configuration.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class FairyCustomWingsColorReturnProcedure {
	public static boolean execute() {
		return CreracesCommonConfiguration.CUSTOMWINGSCOLOR.get();
	}
}
