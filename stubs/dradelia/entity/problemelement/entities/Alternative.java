package dradelia.entity.problemelement.entities;

/** Stand-in for the host application's alternative. */
public class Alternative extends ProblemElement {
	public static final String Type = "alternative";

	public Alternative(String name) {
		super(name, Type);
	}
}
