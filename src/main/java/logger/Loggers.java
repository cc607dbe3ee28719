/*
 * Static entry point that returns XLogger's shared TraceLogger for a name, creating it on the
 * first request.
 */
package logger;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class Loggers {
    public static final int DEFAULT_LEVEL = 0;

    @JvmStatic
    @NotNull
    public static TraceLogger getLogger(@NotNull String name) {
        TraceLogger logger = XLogger.INSTANCE.getLogger(name);
        return logger;
    }
}
