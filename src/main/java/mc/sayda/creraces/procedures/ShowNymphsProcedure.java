/*
 * True when any of OREADALLOW, NAIADALLOW, DRYADALLOW or AURAIALLOW is on. The check stops at the
 * first allowed one.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;

public class ShowNymphsProcedure {
	public static boolean execute() {
		return NymphCommonConfiguration.OREADALLOW.get() || NymphCommonConfiguration.NAIADALLOW.get() || NymphCommonConfiguration.DRYADALLOW.get() || NymphCommonConfiguration.AURAIALLOW.get();
	}
}
