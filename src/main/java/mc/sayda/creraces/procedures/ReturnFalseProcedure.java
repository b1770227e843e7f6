/*
 * A condition that takes no input and always answers false.
 */
package mc.sayda.creraces.procedures;

public class ReturnFalseProcedure {
	public static boolean execute() {
		return false;
	}
}
