/*
 * True during June, using the calendar of the default time zone.
 */
package mc.sayda.creraces.procedures;

import java.util.Calendar;

public class ShowMidsummerProcedure {
	public static boolean execute() {
		return Calendar.getInstance().get(Calendar.MONTH) == Calendar.JUNE;
	}
}
