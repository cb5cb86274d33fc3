package dradelia.application;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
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

	public static void main(String[] args) {
		Criterion[] criteria = { new Criterion("Price"), new Criterion("Quality"), new Criterion("Delivery") };
		Alternative[] alternatives = { new Alternative("Supplier A"), new Alternative("Supplier B"), new Alternative("Supplier C") };
		Expert[] experts = { new Expert("Expert 1"), new Expert("Expert 2") };
		double[][][] valuations = { { { 8, 6, 7 }, { 6, 9, 5 }, { 4, 3, 9 } }, { { 7, 7, 6 }, { 5, 8, 6 }, { 6, 4, 8 } } };
		ProblemElementService problem = new ProblemElementService();
		problem.add(criteria);
		problem.add(alternatives);
		problem.add(experts);
		for (int e = 0; e < experts.length; e++)
			for (int a = 0; a < alternatives.length; a++)
				for (int c = 0; c < criteria.length; c++)
					problem.setValuation(experts[e], alternatives[a], criteria[c], valuations[e][a][c]);

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("TODIM");
		shell.setLayout(new FillLayout());
		phaseTodim todim = (phaseTodim) open(shell, problem).getModel();
		shell.setSize(800, 700);
		shell.open();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		display.dispose();

		String[] names = todim.getAlternativesNames();
		for (int i = 0; i < names.length; i++)
			System.out.printf("%s: %.4f%n", names[i], todim.getGlobalValues()[i]);
	}
}
