/*
 * Global, nullable static slot for an Android Context, shared process-wide.
 */
package app.context;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public final class AppContextHolder {
    @Nullable
    public static Context appContext;
}
