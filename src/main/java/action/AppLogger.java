/*
 * Logging sink with one tagless message method and four tag-plus-message levels; every argument
 * may be null.
 */
package action;

import org.jetbrains.annotations.Nullable;

public interface AppLogger {

    void logMessage(@Nullable String message);

    void debug(@Nullable String tag, @Nullable String message);

    void error(@Nullable String tag, @Nullable String message);

    void info(@Nullable String tag, @Nullable String message);

    void warning(@Nullable String tag, @Nullable String message);
}
