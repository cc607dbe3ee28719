package speed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timed sections of the app's start (the speed aspect reports each traced span): the duration in
 * ms of each section by name, until the tracking is disabled.
 */
public final class AppSpeedTracker {
    public static volatile boolean disabled;
    public static final Map<String, Long> sections = new ConcurrentHashMap<>();

    private AppSpeedTracker() {
    }

    public static void trackSection(String name, long startMs, long endMs) {
        if (disabled || name == null) {
            return;
        }
        long duration = endMs - startMs;
        sections.put(name, duration);
        Log.d("AppSpeedTracker", name + " " + duration + "ms");
    }
}
