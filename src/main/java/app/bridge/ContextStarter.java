/*
 * Opens a URL string from an Android context; neither argument may be null.
 */
package app.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextStarter {
    void open(@NotNull Context context, @NotNull String url);
}
