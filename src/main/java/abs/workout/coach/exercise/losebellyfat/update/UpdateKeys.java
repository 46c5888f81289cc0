/*
 * Holds six public, mutable static string fields as Base64 text; nothing in this class reads or
 * decodes them.
 */
package abs.workout.coach.exercise.losebellyfat.update;

public final class UpdateKeys {

	public static String cipherValue1 = "qJBhWL2PZ+nepTZOk4ULlQ==";
	public static String cipherValue2 = "Dp9Kgj5p0w9W+sO8ZON9Lw==";
	public static String cipherValue3 = "GbIyjH36W46Ow+frlNKjCA==";
	public static String cipherValue4 = "QOXx9vUYxmajVtjtJ2ZSpw==";
	public static String cipherValue5 = "/MML6V2Y8Vv1mdslNIEjXg==";
	public static String cipherValue6 = "dSRfP7HRAhTstDo3hWwgsQ==";

}
