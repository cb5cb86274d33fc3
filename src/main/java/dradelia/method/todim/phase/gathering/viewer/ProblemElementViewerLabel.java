/*
 * Specialises the problem-element viewer so its label provider is a ProblemElementLabelProvider.
 * The provider gets the individual and group icons for the viewer's element type and is injected
 * from this viewer's context.
 */
package dradelia.method.todim.phase.gathering.viewer;

import dradelia.application.perspective.framework.ui.viewer.ProblemElementViewer;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.method.todim.phase.gathering.provider.ProblemElementLabelProvider;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;

public class ProblemElementViewerLabel extends ProblemElementViewer {
	@Inject
	IEclipseContext context;
	@Inject
	IProblemElementService problemService;

	@Override
	protected DelegatingStyledCellLabelProvider.IStyledLabelProvider getLabelProvider(String type) {
		// false gives the individual icon and true the group icon, passed in the order the
		// provider's constructor expects.
		ImageDescriptor individualImage = UiService.getIcon(ProblemElementHelper.getImage(type, false));
		ImageDescriptor groupImage = UiService.getIcon(ProblemElementHelper.getImage(type, true));
		ProblemElementLabelProvider provider = new ProblemElementLabelProvider(individualImage, groupImage);
		// Injecting from the same context fills the provider's injected fields, which plain
		// construction leaves empty.
		ContextInjectionFactory.inject(provider, context);
		return provider;
	}
}
