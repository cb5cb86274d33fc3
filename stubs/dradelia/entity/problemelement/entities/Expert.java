package dradelia.entity.problemelement.entities;

/** Stand-in for the host application's expert. */
public class Expert extends ProblemElement {
	public static final String Type = "expert";

	public Expert(String name) {
		super(name, Type);
	}
}
