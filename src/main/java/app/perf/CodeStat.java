/*
 * Returns the "summary.code" memory stat string from a Debug.MemoryInfo.
 */
package app.perf;

import android.os.Debug;

public final class CodeStat {
    public static String getCode(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.code");
    }
}
