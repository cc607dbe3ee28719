package launch;

/**
 * Where the launch monitor reports: the APM registrar sets the listener when the "launch" module
 * is turned on (ApmFeatureRegistrar).
 */
public final class LaunchTracker {
    /** Told of launch measurements. */
    public interface Listener {
    }

    public static volatile Listener listener;

    private LaunchTracker() {
    }
}
