/*
 * Bridges LogTree into this logger: each message LogTree hands to this tree becomes a CodeLog
 * LogInfo sent through the shared dispatcher's dispatch, reaching the same writers under the same
 * print flag.
 */
package app.log2;

import app.logtree.LogTree;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 把 {@link LogTree} 的日志转成 {@link LogInfo}，交给 {@link AppLogger#logger} 分发。
 */
public final class CodeLogTree extends LogTree.Tree {
    public CodeLogTree() {
    }

    @Override
    public void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {
        LogConfig config = AppLogger.config;
        LogInfo logInfo = new LogInfo();
        logInfo.priority = priority;
        logInfo.tag = tag;
        logInfo.message = message;
        logInfo.log_type = "CodeLog";
        // The tag comes from LogTree, so the dispatcher's per-thread tag is neither used nor
        // cleared.
        AppLogger.logger.dispatch(logInfo, t);
    }
}
