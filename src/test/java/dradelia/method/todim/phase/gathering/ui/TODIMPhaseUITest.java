/*
 * Opens the TODIM phase screen on three alternatives by two criteria and drives its criterion tree
 * by firing SWT selection events by hand. The tests check the scale spinner, the parameters title
 * and the results through the screen's fields, and test the label provider on its own. JUnit makes
 * a new instance for each test, so each test gets its own shell and screen from the field
 * initializers.
 */
package dradelia.method.todim.phase.gathering.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import dradelia.application.ExampleHost;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.method.todim.phase.gathering.provider.ProblemElementLabelProvider;
import dradelia.model.ui.service.UiService;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.junit.After;
import org.junit.Test;

public class TODIMPhaseUITest {
	Shell shell = new Shell(Display.getDefault());
	TODIMPhaseUI phase = ExampleHost.open(shell, ExampleHost.problem(new double[][] { { 8, 6 }, { 6, 9 }, { 4, 3 } }));

	@After
	public void close() {
		// Disposing the shell also disposes the screen's widgets built under it.
		shell.dispose();
	}

	/** A click on the criterion at index, or on the unnamed root for -1. */
	void click(int index) {
		Tree tree = phase.criterionViewer.getTree().getTree();
		Event event = new Event();
		// The first top-level item is taken as the root and the criteria as its children, so index
		// 1 picks the second criterion, C2.
		event.item = index < 0 ? tree.getItem(0) : tree.getItem(0).getItem(index);
		// The event's detail stays 0, not SWT.CHECK, so a listener that skips check events treats
		// this as a plain click.
		tree.notifyListeners(SWT.Selection, event);
	}

	@Test
	public void opensOnTheFirstCriterionWithResults() {
		assertEquals("1.000", phase.spinnerScale.getText());
		assertEquals(3, phase.todim.getGlobalValues().length);
	}

	@Test
	public void keepsTheScaleOfEachCriterion() {
		click(1);
		// A selection of 2675 reads as "2.675", so the spinner shows three decimal digits.
		phase.spinnerScale.setSelection(2675);
		// The direct run below gives globalValues a new array, so results still holds the values
		// the screen computed. A delta of 0 then requires the screen to have run the method with
		// exactly the scales 1 and 2.675.
		double[] results = phase.todim.getGlobalValues();
		phase.todim.executeMethod((Expert) phase.problemService.getAll(Expert.Type)[0], new double[] { 1, 2.675 });
		assertArrayEquals(phase.todim.getGlobalValues(), results, 0);

		// Going to another criterion and back must show C2's scale again rather than a reset
		// value.
		click(0);
		click(1);
		assertEquals("2.675", phase.spinnerScale.getText());
		// Clicking the root must leave the title and the spinner on the last criterion chosen, C2.
		click(-1);
		assertEquals(phase.messages.Thresholds_of + "C2", phase.titleLabelParametersCriterion.getText());
		assertEquals("2.675", phase.spinnerScale.getText());
	}

	@Test
	public void labelsWithTheNameAndTheGroupOrIndividualIcon() {
		// The placeholder icon is 16 pixels wide, the missing image 6.
		ProblemElementLabelProvider provider = new ProblemElementLabelProvider(UiService.getIcon("criterion.png"), ImageDescriptor.getMissingImageDescriptor());
		Criterion group = new Criterion("Group");
		group.getChildren().add(new Criterion("Leaf"));
		// The styled text is the element's name followed by one space.
		assertEquals("Group ", provider.getStyledText(group).getString());
		assertEquals(6, provider.getImage(group).getBounds().width);
		// Repeated calls for the same element must give equal Image objects.
		assertEquals(provider.getImage(group), provider.getImage(group));
		assertEquals(16, provider.getImage(group.getChildren().get(0)).getBounds().width);
	}
}
