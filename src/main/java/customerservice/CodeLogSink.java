/*
 * Turns each LogSink call into a LogInfo record with log_type CodeLog, copying level, tag and
 * message. It then hands the record and the throwable to AppLogger's dispatcher. A null message or
 * throwable is passed on unchanged.
 */
package customerservice;

import app.log.LogSink;
import app.log2.AppLogger;
import app.log2.LogConfig;

import com.torveria.duapp.libs.dulogger.model.LogInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CodeLogSink implements LogSink {

    @NotNull
    public static final CodeLogSink INSTANCE = new CodeLogSink();

    @Override // app.log.LogSink
    public final void log(int level, @NotNull String tag, @Nullable String message, @Nullable Throwable throwable) {
        LogConfig logConfig = AppLogger.config;
        LogInfo info = new LogInfo();
        info.priority = level;
        info.tag = tag;
        info.message = message;
        info.log_type = "CodeLog";
        AppLogger.dispatcher.dispatch(info, throwable);
    }
}
