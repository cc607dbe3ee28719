/*
 * Lets addVerboseTree register the chunked console writer with the dispatcher, which calls
 * isLoggable before each write; the only constructor fixes enabled to true.
 */
package app.log2;

import logging2.ChunkedLogWriter;
import logging2.LogInfoForwarder;

/**
 * 调试日志树：仅在 {@link AppLogger#debugEnabled} 为 true 时放行 VERBOSE 及以上级别。
 */
public final class GatedLogTree extends LogInfoForwarder {
    public final boolean enabled;

    public GatedLogTree(ChunkedLogWriter chunkedLogWriter) {
        super(chunkedLogWriter);
        this.enabled = true;
    }

    @Override
    public final boolean isLoggable(int priority) {
        if (!enabled) {
            return false;
        }
        boolean atLeastVerbose = priority >= 2;
        return atLeastVerbose && AppLogger.debugEnabled;
    }
}
