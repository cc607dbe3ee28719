package page.leak;

import android.os.Debug;

/**
 * 读取 ART 运行时的 GC 统计信息, 返回的是字符串
 */
public final class GcStatsReader {

    /**
     * 返回 "art.gc.blocking-gc-count" 字段的值
     */
    public static String readBlockingGcCount() {
        // Returns null for an unknown stat; the parse in LeakUtils then falls back to 0.
        return Debug.getRuntimeStat("art.gc.blocking-gc-count");
    }
}
