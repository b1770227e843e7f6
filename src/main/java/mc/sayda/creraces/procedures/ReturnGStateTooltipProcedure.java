/*
 * Returns the fixed text "Gender: M/F" whatever the player's state.
 */
package mc.sayda.creraces.procedures;

public class ReturnGStateTooltipProcedure {
	public static String execute() {
		return "Gender: M/F";
	}
}
