/*
 * Returns the "summary.stack" memory stat string from a Debug.MemoryInfo.
 */
package app.perf;

import android.os.Debug;

public final class StackStat {
    public static String getStack(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.stack");
    }
}
