package launch;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the launch monitor reports: the APM registrar sets the listener when the "launch" module
 * is turned on (ApmFeatureRegistrar).
 */
public final class LaunchTracker {
    /** Told of launch measurements. */
    public interface Listener {
    }

    public static volatile Listener listener;

    /** The launch's section durations in ms, by section name (ApmSpeedHelper.recordDuration). */
    public static final ConcurrentHashMap<String, Long> sectionCosts = new ConcurrentHashMap<>();

    private LaunchTracker() {
    }
}
