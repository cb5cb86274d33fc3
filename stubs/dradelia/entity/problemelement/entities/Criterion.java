package dradelia.entity.problemelement.entities;

/** Stand-in for the host application's criterion. */
public class Criterion extends ProblemElement {
	public static final String Type = "criterion";

	public Criterion(String name) {
		super(name, Type);
	}
}
