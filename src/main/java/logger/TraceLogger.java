/*
 * Contract for a named logger: an entry is started with newBuilder, or its alias d, and finished
 * with LogInfoBuilder.build, while info, logError and logWarn are shortcuts. XLogger.updateConfig
 * pushes each module's LoggerConfig in through applyConfig, which is restricted to library use.
 */
package logger;

import androidx.annotation.RestrictTo;

import com.torveria.duapp.libs.xlogger.config.LoggerConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TraceLogger {
    int DEFAULT_LEVEL = 0;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    void applyConfig(@NotNull LoggerConfig config);

    @NotNull
    LogInfoBuilder newBuilder(@NotNull String name);

    /**
     * The same as newBuilder: an entry under the given name, to be filled and built.
     */
    @NotNull
    default LogInfoBuilder d(@NotNull String name) {
        return newBuilder(name);
    }

    void info(@NotNull String tag, @NotNull String message);

    void logError(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);

    void logWarn(@NotNull String tag, @NotNull String message, @Nullable Throwable throwable);
}
