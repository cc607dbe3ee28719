/*
 * Looks up configuration values by key, each call supplying a default; getValue also takes the
 * expected class and may return null.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigStore {
    @Nullable Object getValue(@NotNull String key, @NotNull Class<?> type, @Nullable Object def);
    @NotNull String getString(@NotNull String key, @NotNull String def);
}
