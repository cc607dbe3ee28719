/*
 * Creates an empty NetworkStats.Bucket and reads the "summary.total-pss" memory stat from a
 * Debug.MemoryInfo.
 */
package app.perf;

import android.app.usage.NetworkStats;
import android.os.Debug;

public final class PssStat {
    public static NetworkStats.Bucket createBucket() {
        return new NetworkStats.Bucket();
    }

    public static String getTotalPss(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.total-pss");
    }
}
