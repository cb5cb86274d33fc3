package dradelia.helper;

/** Stand-in for the host application's number helper. */
public class DoubleHelper {
	/** Takes "," or "." as the decimal sign. */
	public static double ParseDouble(String text) {
		return Double.parseDouble(text.replace(',', '.'));
	}
}
