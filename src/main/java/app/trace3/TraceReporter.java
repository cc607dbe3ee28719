/*
 * Callback interface that receives an API's name, whether the call ran on the main thread, and an
 * optional stack trace.
 */
package app.trace3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 调用栈数据上报接口
 */
public interface TraceReporter {

    void onTrace(@NotNull String apiName, boolean mainThread, @Nullable StackTraceElement[] stackTraceElements);
}
