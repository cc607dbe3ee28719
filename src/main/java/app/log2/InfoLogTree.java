/*
 * Gates the formatter registered by initFileLogging: priorities below 4 (VERBOSE 2, DEBUG 3) never
 * reach it.
 */
package app.log2;

import app.log3.LogFormatter;
import logging2.LogInfoForwarder;

/**
 * 文件日志树：只放行 INFO 及以上级别。
 */
public final class InfoLogTree extends LogInfoForwarder {
    @Override
    public final boolean isLoggable(int i) {
        return i >= 4;
    }

    public InfoLogTree(LogFormatter logFormatter) {
        super(logFormatter);
    }
}
