/*
 * Holds the translated strings injected into TODIMPhaseUI through @Translation.
 */
package dradelia.method.todim.phase.gathering.ui.messages;

public class Messages {
	public String TODIM_phase;
	public String Criteria;
	public String Scale;
	public String Thresholds_of;
}
