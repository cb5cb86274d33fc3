package dradelia.method.todim.phase.gathering;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.problemelement.service.IProblemElementService;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Model of the TODIM phase: the problem's criteria and alternatives, and the global value of each
 * alternative from the last run of the method.
 */
public class phaseTodim
{
	/** The attenuation factor of losses. */
	static final double THETA = 1;

	@Inject
	IProblemElementService problemService;

	ProblemElement[] criteria;
	ProblemElement[] alternatives;
	double[] globalValues;

	public void initialize() {
		criteria = problemService.getAll(Criterion.Type);
		alternatives = problemService.getAll(Alternative.Type);
	}

	public ProblemElement[] getCriteria() {
		return criteria;
	}

	public String[] getCriterionNames() {
		return Arrays.stream(criteria).map(ProblemElement::getName).toArray(String[]::new);
	}

	public String[] getAlternativesNames() {
		return Arrays.stream(alternatives).map(ProblemElement::getName).toArray(String[]::new);
	}

	/** The expert's valuations, indexed [alternative][criterion]. */
	public double[][] getValuations(Expert expert) {
		double[][] valuations = new double[alternatives.length][criteria.length];
		for (int i = 0; i < alternatives.length; i++)
			for (int c = 0; c < criteria.length; c++)
				valuations[i][c] = problemService.getValuation(expert, alternatives[i], criteria[c]);
		return valuations;
	}

	/**
	 * Runs TODIM on the expert's valuations, scale[c] being the weight of criterion c, and keeps the
	 * global value of each alternative.
	 */
	public void executeMethod(Expert expert, double[] scale) {
		double[][] valuations = getValuations(expert);
		int m = alternatives.length, n = criteria.length;

		// Weights relative to the heaviest criterion, and their sum.
		double maxScale = Arrays.stream(scale).max().getAsDouble();
		double[] weight = new double[n];
		double weightSum = 0;
		double[] columnSum = new double[n];
		for (int c = 0; c < n; c++) {
			weight[c] = scale[c] / maxScale;
			weightSum += weight[c];
			for (int i = 0; i < m; i++)
				columnSum[c] += valuations[i][c];
		}

		// Dominance of each alternative over all the others, with the normalized valuations.
		double[] dominance = new double[m];
		for (int i = 0; i < m; i++)
			for (int j = 0; j < m; j++)
				for (int c = 0; c < n; c++) {
					double d = (valuations[i][c] - valuations[j][c]) / columnSum[c];
					if (d > 0)
						dominance[i] += Math.sqrt(weight[c] * d / weightSum);
					else if (d < 0)
						dominance[i] -= Math.sqrt(weightSum * -d / weight[c]) / THETA;
				}

		double min = Arrays.stream(dominance).min().getAsDouble();
		double max = Arrays.stream(dominance).max().getAsDouble();
		globalValues = new double[m];
		for (int i = 0; i < m; i++)
			globalValues[i] = (dominance[i] - min) / (max - min);
	}

	/** The global value of each alternative, in getAlternativesNames() order. */
	public double[] getGlobalValues() {
		return globalValues;
	}
}
