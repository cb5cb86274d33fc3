package dradelia.model.ui.service.style;

import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.TextStyle;

/** Stand-in for the host application's styler that sets the foreground colour. */
public class ForegroundStyler extends StyledString.Styler {
	private final Color color;

	public ForegroundStyler(Color color) {
		this.color = color;
	}

	@Override
	public void applyStyles(TextStyle textStyle) {
		textStyle.foreground = color;
	}
}
