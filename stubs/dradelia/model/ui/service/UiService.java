/*
 * Static helpers that set grid layouts, layout data and fonts on SWT controls and load icons from
 * /icons on the class path; the font and colours are fetched once, when the class loads.
 */
package dradelia.model.ui.service;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/** Stand-in for the host application's UI service: layouts, fonts, colours and icons. */
public class UiService {
	public static final Font FONT_SECTION_TITLE = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	public static final Color COLOR_FG_NORMAL = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
	public static final Color COLOR_FG_SECONDARY = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);

	public static GridData setGridData(Control control, int horizontal, int vertical, boolean grabHorizontal, boolean grabVertical) {
		GridData data = new GridData(horizontal, vertical, grabHorizontal, grabVertical);
		control.setLayoutData(data);
		return data;
	}

	public static void setGridLayout(Composite composite, int columns) {
		setGridLayout(composite, columns, false);
	}

	public static void setGridLayout(Composite composite, int columns, boolean equalWidth) {
		composite.setLayout(new GridLayout(columns, equalWidth));
	}

	public static void setFont(Control control, Font font) {
		control.setFont(font);
	}

	/** An icon kept in stubs/icons. */
	public static ImageDescriptor getIcon(String name) {
		return ImageDescriptor.createFromURL(UiService.class.getResource("/icons/" + name));
	}
}
