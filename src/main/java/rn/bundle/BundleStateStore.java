/*
 * Storage contract for local state per bundle name, plus a one-way flag recording that a legacy
 * migration finished. getState may return null, and saveState takes non-null values.
 */
package rn.bundle;

import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleStateStore {
    @Nullable
    MiniBundleLocalState getState(@NotNull String str);

    boolean isMigrationDone();

    void markMigrationDone();

    void saveState(@NotNull String str, @NotNull MiniBundleLocalState miniBundleLocalState);
}
