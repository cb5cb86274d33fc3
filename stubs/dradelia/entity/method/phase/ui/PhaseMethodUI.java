package dradelia.entity.method.phase.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * Stand-in for the host application's phase screen base. The host hands it the model and the base
 * composite, then calls init().
 */
public abstract class PhaseMethodUI {
	private Object model;
	private Composite baseComposite;

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public Composite getBaseComposite() {
		return baseComposite;
	}

	public void setBaseComposite(Composite baseComposite) {
		this.baseComposite = baseComposite;
	}

	public abstract void init();

	public abstract boolean isForwardEnabled();

	public abstract void refreshUI();

	public abstract void refresh();

	/** Tells the host that the phase changed; the stand-in host answers by refreshing the phase. */
	public void sendRefresh() {
		refresh();
	}
}
