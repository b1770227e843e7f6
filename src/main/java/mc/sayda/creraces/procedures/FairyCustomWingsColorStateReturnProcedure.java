/*
 * Turns the custom wings color setting into a label that reads Enabled or Disabled.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;

public class FairyCustomWingsColorStateReturnProcedure {
	public static String execute() {
		if (CreracesCommonConfiguration.CUSTOMWINGSCOLOR.get()) {
			return "Custom Wings Color: Enabled";
		}
		return "Custom Wings Color: Disabled";
	}
}
