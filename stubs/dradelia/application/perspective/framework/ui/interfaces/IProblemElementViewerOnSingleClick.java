package dradelia.application.perspective.framework.ui.interfaces;

import dradelia.entity.problemelement.entities.ProblemElement;

/** Stand-in for the host application's single-click listener of problem element viewers. */
public interface IProblemElementViewerOnSingleClick {
	void problemElementViewerOnSingleClick(ProblemElement item);
}
