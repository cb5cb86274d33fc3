package dradelia.model.method.phase;

/** Stand-in for the host application's phase service; the plug-in only has it injected. */
public interface IPhaseMethodService {
}
