/*
 * Logs messages at debug, info, warn and error levels; error can also take a throwable, and every
 * argument may be null.
 */
package app.bridge;

import org.jetbrains.annotations.Nullable;

public interface Logger2 {
    void debug(@Nullable String message);
    void info(@Nullable String message);
    void warn(@Nullable String message);
    void error(@Nullable String message);
    void error(@Nullable String message, @Nullable Throwable throwable);
}
