package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An init step that runs later than the launch graph, for example after the first frame of the
 * home page (LaterInitActivityCallbacks). invoke() runs the step.
 */
public abstract class InitTask implements Function0<Unit> {
}
