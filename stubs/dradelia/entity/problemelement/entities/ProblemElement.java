package dradelia.entity.problemelement.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host application's problem element: a named element of one type, with children.
 */
public class ProblemElement {
	private final String name;
	protected String type;
	private final List<ProblemElement> children = new ArrayList<>();

	public ProblemElement(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getCanonicalName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public List<ProblemElement> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}
}
