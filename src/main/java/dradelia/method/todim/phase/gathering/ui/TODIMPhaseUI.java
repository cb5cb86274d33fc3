/*
 * Builds the TODIM phase screen: a title, a table of the first expert's valuations, a criteria
 * tree, and a spinner that edits one scale factor per criterion. The scale array holds one value
 * per model criterion, all starting at 1.0, and selectedIndex marks the entry the spinner edits.
 * Clicking a criterion saves the spinner into the current entry, moves selectedIndex and loads the
 * new entry into the spinner. Each spinner edit saves the value and reruns executeMethod with the
 * whole array. init must run before anything else, since it sets the model, the array and, through
 * initBody, the parameters label.
 */
package dradelia.method.todim.phase.gathering.ui;

import dradelia.application.perspective.framework.ui.interfaces.IProblemElementViewerOnSingleClick;
import dradelia.application.perspective.framework.ui.viewer.ProblemElementViewer;
import dradelia.entity.method.phase.ui.PhaseMethodUI;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.entity.problemelement.entities.FakeProblemElement;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.helper.DoubleHelper;
import dradelia.helper.html.table.HtmlTextTable;
import dradelia.method.todim.phase.gathering.phaseTodim;
import dradelia.method.todim.phase.gathering.ui.messages.Messages;
import dradelia.method.todim.phase.gathering.viewer.ProblemElementViewerLabel;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class TODIMPhaseUI extends PhaseMethodUI implements IProblemElementViewerOnSingleClick, ICheckStateListener
{
	@Inject
	IEclipseContext context;
	@Inject
	IProblemElementService problemService;
	@Inject
	@Translation
	Messages messages;

	phaseTodim todim;
	ProblemElementViewer criterionViewer;

	String selectedCriterion;
	Label titleLabelParametersCriterion;

	Spinner spinnerScale;
	/**
	 * Scale factor for each criterion, in the same order as todim.getCriteria().
	 */
	double[] scale;
	int selectedIndex;

	@Override
	public void init() {
		// The model is initialised before its criteria are read to size the scale array.
		todim = (phaseTodim) getModel();
		todim.initialize();

		scale = new double[todim.getCriteria().length];
		for (int i = 0; i < scale.length; i++) {
			scale[i] = 1.0;
		}
		selectedIndex = 0;
		// Needs at least one criterion, or indexing [0] throws.
		selectedCriterion = problemService.getAll(Criterion.Type)[0].getCanonicalName();

		Composite base = getBaseComposite();
		UiService.setGridData(base, 9, 9, true, true);
		UiService.setGridLayout(base, 1);
		Composite row1 = new Composite(base, SWT.NONE);
		UiService.setGridData(row1, 9, SWT.NONE, true, false);
		UiService.setGridLayout(row1, 1);
		{
			Label titleLabel = new Label(row1, SWT.NONE);
			titleLabel.setText(messages.TODIM_phase);
			UiService.setGridData(titleLabel, 9, 9, true, false);
			UiService.setFont(titleLabel, UiService.FONT_SECTION_TITLE);
		}
		Composite row2 = new Composite(base, SWT.NONE);
		UiService.setGridData(row2, 9, 9, true, true);
		UiService.setGridLayout(row2, 1);
		// initBody creates titleLabelParametersCriterion, so the label text below can only be set
		// after this call.
		initBody(row2);

		titleLabelParametersCriterion.setText(messages.Thresholds_of + selectedCriterion);

		// First run of the method with every scale at 1.0.
		todim.executeMethod((Expert) problemService.getAll(Expert.Type)[0], scale);
	}

	public void initBody(Composite base) {
		Composite rowMitadArriba = new Composite(base, SWT.BORDER);
		GridData gd = UiService.setGridData(rowMitadArriba, 9, 9, true, true);
		gd.heightHint = 350;
		UiService.setGridLayout(rowMitadArriba, 1);
		Expert expert = (Expert) problemService.getAll(Expert.Type)[0];
		// Rows are the alternatives and columns the criteria, taken from the first expert's
		// valuations.
		tableInitialProblem(rowMitadArriba, todim.getValuations(expert), todim.getAlternativesNames(), todim.getCriterionNames());

		Composite rowMitadAbajo = new Composite(base, SWT.NONE);
		UiService.setGridData(rowMitadAbajo, 9, 9, true, true);
		UiService.setGridLayout(rowMitadAbajo, 2);
		createColTreeView(rowMitadAbajo);
		createColParametersTodim(rowMitadAbajo);
	}

	/**
	 * Formats every value to two decimals, e.g. 3.14159 becomes "3.14", using the default locale's
	 * decimal separator.
	 */
	public void tableInitialProblem(Composite base, double[][] values, String[] itemRow, String[] itemCol) {

		String[][] matrix = new String[itemRow.length][itemCol.length];

		for (int i = 0; i < values.length; i++) {

			for (int j = 0; j < values[i].length; j++)
				matrix[i][j] = String.format("%.2f", values[i][j]);
		}

		HtmlTextTable table = new HtmlTextTable(base, matrix, itemCol, itemRow);
		table.render();
	}

	private void createColParametersTodim(Composite base)
	{
		Composite row = new Composite(base, SWT.NONE);
		UiService.setGridData(row, 9, 9, true, true);
		UiService.setGridLayout(row, 1);

		{
			titleLabelParametersCriterion = new Label(row, SWT.NONE);
			UiService.setGridData(titleLabelParametersCriterion, 9, 9, true, false);
			UiService.setFont(titleLabelParametersCriterion, UiService.FONT_SECTION_TITLE);
		}
		{
			Composite row1 = new Composite(row, SWT.BORDER);
			UiService.setGridData(row1, 9, 9, true, true);
			UiService.setGridLayout(row1, 1);

			Composite rowLabelScale = new Composite(row1, SWT.NONE);
			UiService.setGridData(rowLabelScale, 9, 9, true, false);
			UiService.setGridLayout(rowLabelScale, 1, true);
			spinnerScale = new Spinner(rowLabelScale, SWT.BORDER);
			// Three digits make the selection an integer count of thousandths: 1000 shows as
			// 1.000, and the minimum of 1 means 0.001.
			spinnerScale.setDigits(3);
			spinnerScale.setMinimum(1);
			spinnerScale.setMaximum(Integer.MAX_VALUE);
			// Starts at scale[0], i.e. 1.0 * 1000 = 1000.
			spinnerScale.setSelection((int) (scale[0] * Math.pow(10, spinnerScale.getDigits())));
			// Any text change, typed or from the arrows, stores the value for the selected
			// criterion and recomputes.
			spinnerScale.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent e)
				{
					saveParameters();
					todim.executeMethod((Expert) problemService.getSubElements(Expert.Type)[0], scale);
				}
			});
		}
	}

	private void createColTreeView(Composite base)
	{
		Composite row = new Composite(base, SWT.NONE);
		UiService.setGridData(row, 9, 9, true, true);
		UiService.setGridLayout(row, 1);

		{
			Label titleLabel = new Label(row, SWT.NONE);
			titleLabel.setText(messages.Criteria);
			UiService.setGridData(titleLabel, 9, 9, true, false);
			UiService.setFont(titleLabel, UiService.FONT_SECTION_TITLE);
		}
		criterionViewer = getViewer(row, Criterion.Type, true);
	}

	private ProblemElementViewer getViewer(Composite parent, String type, boolean addParent)
	{
		ProblemElementViewerLabel viewer = ContextInjectionFactory.make(ProblemElementViewerLabel.class, context);
		if (addParent)
		{
			// The tree gets a placeholder root with an empty name, typed as the viewer's element
			// type.
			FakeProblemElement fakePE = new FakeProblemElement("");
			fakePE.as(type);

			viewer.useGlobalParent(fakePE);
		}
		viewer.createControls(type, parent);
		// Single clicks are routed back to problemElementViewerOnSingleClick.
		viewer.addListener(this);
		viewer.loadListeners();
		UiService.setGridLayout(viewer.getTree().getTree(), 1);
		UiService.setGridData(viewer.getTree().getTree(), 9, 9, true, true);
		return viewer;
	}

	@Override
	public void problemElementViewerOnSingleClick(ProblemElement item) {

		// Items with an empty canonical name are ignored, so the selection and spinner are left as
		// they are.
		if (item.getCanonicalName().equals("")) return;
		// Saving before selectedIndex changes writes the spinner value into the previously
		// selected criterion.
		saveParameters();
		selectedCriterion = item.getCanonicalName();
		titleLabelParametersCriterion.setText(messages.Thresholds_of + selectedCriterion);

		// Linear search by canonical name; if nothing matches, selectedIndex keeps its old value.
		for (int i = 0; i < todim.getCriteria().length; i++) {

			if (todim.getCriteria()[i].getCanonicalName().equals(selectedCriterion)) {
				selectedIndex = i;
				break;
			}
		}
		setParametersSelected();
		criterionViewer.updateViewer(Criterion.Type);
	}

	private void setParametersSelected()
	{
		// Turns the stored scale into spinner thousandths, e.g. 2.5 becomes 2500, rounded to the
		// nearest thousandth.
		spinnerScale.setSelection((int) Math.round(scale[selectedIndex] * Math.pow(10, spinnerScale.getDigits())));
	}

	public void saveParameters()
	{
		// Reads the spinner's displayed text, e.g. "2.500", rather than its integer selection.
		scale[selectedIndex] = DoubleHelper.ParseDouble(spinnerScale.getText());
	}

	@Override
	public boolean isForwardEnabled()
	{
		// The phase never blocks moving forward.
		return true;
	}

	@Override
	public void checkStateChanged(CheckStateChangedEvent event)
	{
		// Any check-state change triggers a full refresh request.
		refreshUI();
	}

	@Override
	public void refreshUI() {
		sendRefresh();
	}

	@Override
	public void refresh()
	{
	}
}
