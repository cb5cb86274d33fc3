/*
 * Supplies tree labels for problem elements: the name in the normal foreground colour, then a
 * space and an empty secondary-coloured part, plus an icon picked by whether the element has
 * children. Icons are built from descriptors given at construction and cached in a local resource
 * manager, which dispose releases. Objects that are not problem elements get null text and the
 * base class image.
 */
package dradelia.method.todim.phase.gathering.provider;

import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.method.phase.IPhaseMethodService;
import dradelia.model.ui.service.UiService;
import dradelia.model.ui.service.style.ForegroundStyler;

import javax.inject.Inject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class ProblemElementLabelProvider extends LabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {
	private final ImageDescriptor groupImage;
	private final ImageDescriptor individualImage;
	// Creates each icon once; dispose() releases them.
	private final LocalResourceManager resources = new LocalResourceManager(JFaceResources.getResources());

	@Inject
	IPhaseMethodService phaseService;

	/**
	 * The individual icon comes first and the group icon second, so callers must pass them in that
	 * order.
	 */
	public ProblemElementLabelProvider(ImageDescriptor individualImage, ImageDescriptor groupImage) {
		this.groupImage = groupImage;
		this.individualImage = individualImage;
	}

	@Override
	public StyledString getStyledText(Object element) {
		if (element instanceof ProblemElement) {
			// With an empty right part the label is the name plus one trailing space, e.g. "Price
			// ".
			return paint(((ProblemElement) element).getName(), "");
		}
		return null;
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof ProblemElement) {
			// An element with children is shown as a group; a leaf gets the individual icon.
			if (((ProblemElement) element).hasChildren())
				return resources.create(groupImage);

			return resources.create(individualImage);
		}

		return super.getImage(element);
	}

	@Override
	public void dispose() {
		resources.dispose();
		super.dispose();
	}

	/**
	 * Each part carries its own foreground styler, so appending keeps the two colours apart.
	 */
	private StyledString paint(String leftText, String rightText) {
		StyledString leftT = new StyledString(leftText, new ForegroundStyler(UiService.COLOR_FG_NORMAL));
		StyledString rightT = new StyledString(rightText, new ForegroundStyler(UiService.COLOR_FG_SECONDARY));

		return leftT.append(" ").append(rightT);
	}
}
