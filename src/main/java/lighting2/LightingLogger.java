/*
 * Logging interface with a tagged debug call plus info and warning calls.
 */
package lighting2;

import org.jetbrains.annotations.NotNull;

public interface LightingLogger {
    void d(@NotNull String tag, @NotNull String message);

    void i(@NotNull String message);

    void w(@NotNull String message);
}
