package dradelia.entity.problemelement.entities;

/** Stand-in for the host application's placeholder element, which takes the type it stands for. */
public class FakeProblemElement extends ProblemElement {
	public FakeProblemElement(String name) {
		super(name, null);
	}

	public void as(String type) {
		this.type = type;
	}
}
