/*
 * Builds an in-memory problem from tables of valuations, makes the TODIM screen and model in an
 * Eclipse context holding it, and runs the SWT event loop; once the window closes, it prints each
 * alternative's global value from the model.
 */
package dradelia.application;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.method.todim.phase.gathering.phaseTodim;
import dradelia.method.todim.phase.gathering.ui.TODIMPhaseUI;
import dradelia.method.todim.phase.gathering.ui.messages.Messages;
import dradelia.model.method.phase.IPhaseMethodService;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.problemelement.service.ProblemElementService;

import java.util.Locale;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.internal.services.MessageFactoryServiceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Stand-in for the host application: opens the TODIM phase on a small problem and, when the
 * window closes, prints the results that the host hands to its next phase.
 */
public class ExampleHost {
	/** Makes the phase's model and screen in a context holding the problem, as the host does. */
	public static TODIMPhaseUI open(Composite parent, IProblemElementService problem) {
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IProblemElementService.class, problem);
		context.set(IPhaseMethodService.class, new IPhaseMethodService() {
		});
		context.set(Messages.class, new MessageFactoryServiceImpl().getMessageInstance(Locale.getDefault(), Messages.class, null));
		TODIMPhaseUI phase = ContextInjectionFactory.make(TODIMPhaseUI.class, context);
		phase.setModel(ContextInjectionFactory.make(phaseTodim.class, context));
		phase.setBaseComposite(new Composite(parent, SWT.NONE));
		phase.init();
		return phase;
	}

	/** Criteria C1.., alternatives A1.. and one expert a table of valuations [alternative][criterion]. */
	public static ProblemElementService problem(double[][]... valuations) {
		ProblemElementService problem = new ProblemElementService();
		// Sizes come from the first expert's table, so main's two 3x3 tables give C1-C3, A1-A3, E1
		// and E2.
		int m = valuations[0].length, n = valuations[0][0].length;
		for (int c = 1; c <= n; c++)
			problem.add(new Criterion("C" + c));
		for (int a = 1; a <= m; a++)
			problem.add(new Alternative("A" + a));
		ProblemElement[] criteria = problem.getAll(Criterion.Type), alternatives = problem.getAll(Alternative.Type);
		for (int e = 0; e < valuations.length; e++) {
			Expert expert = new Expert("E" + (e + 1));
			problem.add(expert);
			for (int a = 0; a < m; a++)
				for (int c = 0; c < n; c++)
					problem.setValuation(expert, alternatives[a], criteria[c], valuations[e][a][c]);
		}
		return problem;
	}

	public static void main(String[] args) {
		Shell shell = new Shell(new Display());
		shell.setText("TODIM");
		shell.setLayout(new FillLayout());
		phaseTodim todim = (phaseTodim) open(shell, problem(new double[][] { { 8, 6, 7 }, { 6, 9, 5 }, { 4, 3, 9 } },
				new double[][] { { 7, 7, 6 }, { 5, 8, 6 }, { 6, 4, 8 } })).getModel();
		shell.setSize(800, 700);
		shell.open();
		while (!shell.isDisposed())
			if (!shell.getDisplay().readAndDispatch())
				shell.getDisplay().sleep();

		String[] names = todim.getAlternativesNames();
		for (int i = 0; i < names.length; i++)
			System.out.printf("%s: %.4f%n", names[i], todim.getGlobalValues()[i]);
	}
}
