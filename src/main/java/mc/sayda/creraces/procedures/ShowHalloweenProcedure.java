/*
 * True during October, using the calendar of the default time zone.
 */
package mc.sayda.creraces.procedures;

import java.util.Calendar;

public class ShowHalloweenProcedure {
	public static boolean execute() {
		return Calendar.getInstance().get(Calendar.MONTH) == Calendar.OCTOBER;
	}
}
