package dradelia.entity.problemelement.entities;

/** Stand-in for the host application's helper that names each type's icons. */
public class ProblemElementHelper {
	public static String getImage(String type, boolean group) {
		return type + (group ? "-group" : "") + ".png";
	}
}
