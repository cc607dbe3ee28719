/*
 * Single-method receiver for a finished log entry; LogDispatcher hands remote entries to one.
 */
package logger;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;

import org.jetbrains.annotations.NotNull;

public interface LogInfoConsumer {
    void consume(@NotNull DefaultLogInfo info);
}
