package dradelia.method.todim.phase.gathering;

import static org.junit.Assert.assertArrayEquals;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.problemelement.service.ProblemElementService;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.Test;

public class PhaseTodimTest {
	@Test
	public void globalValuesFollowTheValuationsAndScales() {
		Criterion[] criteria = { new Criterion("C1"), new Criterion("C2") };
		Alternative[] alternatives = { new Alternative("A1"), new Alternative("A2"), new Alternative("A3") };
		Expert expert = new Expert("E1");
		// (8, 6), (6, 9), (4, 3) with the second criterion ten times larger: normalization makes the
		// global values the same.
		double[][] valuations = { { 8, 60 }, { 6, 90 }, { 4, 30 } };
		ProblemElementService problem = new ProblemElementService();
		problem.add(criteria);
		problem.add(alternatives);
		problem.add(expert);
		for (int a = 0; a < 3; a++)
			for (int c = 0; c < 2; c++)
				problem.setValuation(expert, alternatives[a], criteria[c], valuations[a][c]);
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IProblemElementService.class, problem);
		phaseTodim todim = ContextInjectionFactory.make(phaseTodim.class, context);
		todim.initialize();

		todim.executeMethod(expert, new double[] { 1, 1 });
		assertArrayEquals(new double[] { 0.9396, 1, 0 }, todim.getGlobalValues(), 1e-4);
		todim.executeMethod(expert, new double[] { 2.5, 1 });
		assertArrayEquals(new double[] { 0.9129, 1, 0 }, todim.getGlobalValues(), 1e-4);
	}
}
