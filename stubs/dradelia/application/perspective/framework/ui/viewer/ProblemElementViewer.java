/*
 * Shows one type's problem elements in a checkbox tree: with a global parent set, that parent is
 * the only root and the type's elements are its children; otherwise those elements are the roots.
 * createControls must run before loadListeners or updateViewer, which use the tree it builds.
 */
package dradelia.application.perspective.framework.ui.viewer;

import dradelia.application.perspective.framework.ui.interfaces.IProblemElementViewerOnSingleClick;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.problemelement.service.IProblemElementService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Stand-in for the host application's tree of one type's problem elements, hung under the global
 * parent when one is set.
 */
public abstract class ProblemElementViewer {
	@Inject
	private IProblemElementService problemService;

	private final List<IProblemElementViewerOnSingleClick> listeners = new ArrayList<>();
	private ProblemElement globalParent;
	private CheckboxTreeViewer tree;
	private String type;

	protected abstract DelegatingStyledCellLabelProvider.IStyledLabelProvider getLabelProvider(String type);

	public void useGlobalParent(ProblemElement parent) {
		globalParent = parent;
	}

	public void createControls(String type, Composite parent) {
		this.type = type;
		tree = new CheckboxTreeViewer(parent, SWT.BORDER);
		tree.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				return globalParent == null ? problemService.getAll(ProblemElementViewer.this.type) : new Object[] { globalParent };
			}

			@Override
			public Object[] getChildren(Object element) {
				if (element == globalParent)
					return problemService.getAll(ProblemElementViewer.this.type);
				return ((ProblemElement) element).getChildren().toArray();
			}

			@Override
			public Object getParent(Object element) {
				return null;
			}

			@Override
			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}
		});
		tree.setLabelProvider(new DelegatingStyledCellLabelProvider(getLabelProvider(type)));
		tree.setInput(type);
		tree.expandAll();
	}

	public void addListener(IProblemElementViewerOnSingleClick listener) {
		listeners.add(listener);
	}

	public void loadListeners() {
		tree.getTree().addListener(SWT.Selection, event -> {
			if (event.detail != SWT.CHECK && event.item != null)
				for (IProblemElementViewerOnSingleClick listener : listeners)
					listener.problemElementViewerOnSingleClick((ProblemElement) event.item.getData());
		});
		for (IProblemElementViewerOnSingleClick listener : listeners)
			if (listener instanceof ICheckStateListener)
				tree.addCheckStateListener((ICheckStateListener) listener);
	}

	public CheckboxTreeViewer getTree() {
		return tree;
	}

	public void updateViewer(String type) {
		this.type = type;
		tree.refresh();
		tree.expandAll();
	}
}
