package apmspeed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch-speed state the duapm2 launch tasks share: the named time points of the start
 * (speedPoints) and the custom ones (customPoints) that IdleSpeedHandler reports and clears,
 * the start type (1 = cold start, set by LaunchTask), whether the app is in the background,
 * the app start time and the authorization flag each LaunchSpeedInfo carries.
 */
public final class SpeedRecorder {
    public static final ConcurrentHashMap<String, Long> speedPoints = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> customPoints = new ConcurrentHashMap<>();
    public static volatile long appStartTime;
    public static volatile int startType;
    public static volatile int authorizationFlag;
    public static volatile boolean inBackground;
    /**
     * The speed monitor in charge of the launch durations; IdleSpeedHandler records them only while
     * one is set. Its type is not in the tree (only a null check reads it).
     */
    public static volatile Object speedMonitor;

    private SpeedRecorder() {
    }
}
