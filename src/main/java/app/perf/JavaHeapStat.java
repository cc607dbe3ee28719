/*
 * Returns the "summary.java-heap" memory stat string from a Debug.MemoryInfo.
 */
package app.perf;

import android.os.Debug;

public final class JavaHeapStat {
    public static String getJavaHeap(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.java-heap");
    }
}
