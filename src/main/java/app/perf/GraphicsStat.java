/*
 * Returns the "summary.graphics" memory stat string from a Debug.MemoryInfo.
 */
package app.perf;

import android.os.Debug;

public final class GraphicsStat {
    public static String getGraphics(final Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }
}
