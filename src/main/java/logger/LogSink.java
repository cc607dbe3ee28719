/*
 * Destination for a finished entry together with its local and remote flags; XLogger.dispatch
 * calls the installed sink, and NO_OP, the default, discards everything.
 */
package logger;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;

import org.jetbrains.annotations.NotNull;

public abstract class LogSink {
    @NotNull
    public static final LogSink NO_OP = new LogSink() {
        @Override
        public final void log(@NotNull DefaultLogInfo info, boolean localFlag, boolean remoteFlag) {
        }
    };

    public abstract void log(@NotNull DefaultLogInfo info, boolean localFlag, boolean remoteFlag);
}
