/*
 * Keeps elements in insertion order and valuations keyed by the list (expert, alternative,
 * criterion); getValuation throws NullPointerException on unboxing when no valuation was set.
 */
package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the host application's problem service: holds the elements and valuations in memory. */
public class ProblemElementService implements IProblemElementService {
	private final List<ProblemElement> elements = new ArrayList<>();
	private final Map<List<ProblemElement>, Double> valuations = new HashMap<>();

	public void add(ProblemElement... added) {
		elements.addAll(Arrays.asList(added));
	}

	public void setValuation(Expert expert, ProblemElement alternative, ProblemElement criterion, double value) {
		valuations.put(List.of(expert, alternative, criterion), value);
	}

	@Override
	public ProblemElement[] getAll(String type) {
		return elements.stream().filter(e -> type.equals(e.getType())).toArray(ProblemElement[]::new);
	}

	@Override
	public ProblemElement[] getSubElements(String type) {
		return Arrays.stream(getAll(type)).filter(e -> !e.hasChildren()).toArray(ProblemElement[]::new);
	}

	@Override
	public double getValuation(Expert expert, ProblemElement alternative, ProblemElement criterion) {
		return valuations.get(List.of(expert, alternative, criterion));
	}
}
