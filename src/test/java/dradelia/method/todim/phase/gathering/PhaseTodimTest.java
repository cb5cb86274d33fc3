/*
 * Runs TODIM twice on one expert's table of three alternatives by two criteria, first with equal
 * scales and then with the first criterion at 2.5, and checks the normalized global values to four
 * decimals. The model gets its problem service by injection from an Eclipse context, and
 * initialize() has to run before executeMethod so that the criteria and alternatives are loaded.
 */
package dradelia.method.todim.phase.gathering;

import static org.junit.Assert.assertArrayEquals;

import dradelia.application.ExampleHost;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.model.problemelement.service.IProblemElementService;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.Test;

public class PhaseTodimTest {
	@Test
	public void globalValuesFollowTheValuationsAndScales() {
		// (8, 6), (6, 9), (4, 3) with the second criterion ten times larger: normalization makes the
		// global values the same.
		IProblemElementService problem = ExampleHost.problem(new double[][] { { 8, 60 }, { 6, 90 }, { 4, 30 } });
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IProblemElementService.class, problem);
		phaseTodim todim = ContextInjectionFactory.make(phaseTodim.class, context);
		todim.initialize();
		Expert expert = (Expert) problem.getAll(Expert.Type)[0];

		// With scales 1 and 1 the weights are 1 and 1, summing to 2. A1's dominance is 0.2357 -
		// 0.5774 + 0.3333 + 0.2887 = 0.2803, A2's is 0.4612 and A3's is -2.5320. So A1 becomes
		// (0.2803 + 2.5320) / 2.9932 = 0.9396, A2 as the maximum becomes 1 and A3 as the minimum
		// becomes 0.
		todim.executeMethod(expert, new double[] { 1, 1 });
		assertArrayEquals(new double[] { 0.9396, 1, 0 }, todim.getGlobalValues(), 1e-4);
		// executeMethod rebuilds the weights, dominances and globalValues on each call, so this
		// result does not depend on the run above.
		todim.executeMethod(expert, new double[] { 2.5, 1 });
		assertArrayEquals(new double[] { 0.9129, 1, 0 }, todim.getGlobalValues(), 1e-4);
	}
}
