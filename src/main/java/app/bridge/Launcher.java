/*
 * Launches with an optional context and an optional text string.
 */
package app.bridge;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface Launcher { void launch(@Nullable Context context, @Nullable String text);
}
