/*
 * Process-wide mutable settings for the ElreRix monitor, held in static fields with their
 * defaults, plus a ConcurrentLinkedQueue of pending records that can be shared across threads.
 */
package app.elrerix;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class ElreRixConfig {
    public static boolean enabled;
    public static int sampleLimit = 15;
    public static float highTempThreshold = 0.9f;
    public static float gapThreshold;
    public static int sampleIntervalSec = 5;
    public static float lowTempThreshold = 0.5f;
    public static int reportIntervalSec = 60;
    @NotNull
    public static final ConcurrentLinkedQueue pendingRecords = new ConcurrentLinkedQueue<>();

    static {
        Pattern.compile("tid=(\\d+)");
    }
}
