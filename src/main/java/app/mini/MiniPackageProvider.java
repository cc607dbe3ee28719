/*
 * Returns a raw, untyped, non-null List built from the given Application.
 */
package app.mini;

import android.app.Application;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MiniPackageProvider {
    @NotNull
    List createPackages(@NotNull Application application);
}
