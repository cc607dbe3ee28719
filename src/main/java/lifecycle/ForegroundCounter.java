package lifecycle;

import android.app.Activity;

import java.util.LinkedList;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The number of started (visible) activities, counted by ActivityTracker: above 0 the app is in
 * the foreground.
 */
public final class ForegroundCounter {
    static final AtomicInteger count = new AtomicInteger();
    /** The started activities, oldest first (kept by ActivityTracker). */
    public static final LinkedList<Activity> activities = new LinkedList<>();

    public static int getCount() {
        return count.get();
    }
}
