package lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The number of started (visible) activities, counted by ActivityTracker: above 0 the app is in
 * the foreground.
 */
public final class ForegroundCounter {
    static final AtomicInteger count = new AtomicInteger();

    public static int getCount() {
        return count.get();
    }
}
