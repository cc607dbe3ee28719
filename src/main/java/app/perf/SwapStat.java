/*
 * Returns the "summary.total-swap" memory stat string from a Debug.MemoryInfo.
 */
package app.perf;

import android.os.Debug;

public final class SwapStat {
    public static String getTotalSwap(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.total-swap");
    }
}
