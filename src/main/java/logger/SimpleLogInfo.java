/*
 * A DefaultLogInfo built from level, name, module, message and optional exception, stamped with
 * the current time and given empty property, tag and metric maps.
 */
package logger;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.LogLevel;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SimpleLogInfo extends DefaultLogInfo {
    public SimpleLogInfo(@NotNull LogLevel logLevel, @NotNull String name, @NotNull String module, @NotNull String message, @Nullable Throwable exception) {

        // With all three maps empty, LogDispatcher passes the message locally as plain text rather
        // than JSON.
        super(System.currentTimeMillis(), logLevel, name, module, message, MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), exception);
    }
}
