/*
 * Static logging facade that forwards each call to the AppLogger in the logger field and silently
 * drops the call while that field is null. logError and logErrorWithTag both end in
 * AppLogger.error, and logMessage uses the tagless method.
 */
package action;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 日志代理
 */
public final class AppLogBridge {

    /**
     * Unsynchronized static slot; assign an AppLogger before logging, or messages are lost.
     */
    public static @Nullable AppLogger logger;

    @JvmStatic
    public static final void logDebug(@Nullable String str, @NotNull String str2) {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if another thread changes logger in between.
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.debug(str, str2);
        }
    }

    @JvmStatic
    public static final void logError(@Nullable String str, @Nullable String str2) {
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.error(str, str2);
        }
    }

    @JvmStatic
    public static final void logErrorWithTag(@Nullable String str, @NotNull String str2) {
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.error(str, str2);
        }
    }

    @JvmStatic
    public static final void logInfo(@Nullable String str, @NotNull String str2) {
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.info(str, str2);
        }
    }

    @JvmStatic
    public static final void logMessage(@NotNull String str) {
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.logMessage(str);
        }
    }

    @JvmStatic
    public static final void logWarning(@Nullable String str, @NotNull String str2) {
        AppLogger appLoggerBridge = logger;
        if (appLoggerBridge != null) {
            appLoggerBridge.warning(str, str2);
        }
    }
}
