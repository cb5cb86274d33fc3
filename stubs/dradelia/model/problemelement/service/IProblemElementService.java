package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;

/** Stand-in for the host application's problem service. */
public interface IProblemElementService {
	ProblemElement[] getAll(String type);

	/** The elements of the type that have no children. */
	ProblemElement[] getSubElements(String type);

	double getValuation(Expert expert, ProblemElement alternative, ProblemElement criterion);
}
