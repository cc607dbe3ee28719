/*
 * Stores bundle state as JSON strings in the private rn_bundle_state SharedPreferences file, with
 * one key per bundle and a boolean migration flag. Writes use commit(), so they complete
 * synchronously, and a failed write throws IllegalStateException instead of being silently lost.
 * Reads turn missing or unparsable entries into null.
 */
package rn.bundle;

import android.app.Application;
import android.content.SharedPreferences;

import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedPrefsBundleStateStore implements BundleStateStore {

    @NotNull
    public final SharedPreferences prefs;

    public SharedPrefsBundleStateStore(@NotNull Application application) {
        this.prefs = application.getApplicationContext().getSharedPreferences("rn_bundle_state", 0);
    }

    @Override // rn.bundle.BundleStateStore
    @Nullable
    public final MiniBundleLocalState getState(@NotNull String bundleName) {
        // Key is state_ plus the name; for example, bundle home reads state_home.
        String string = this.prefs.getString("state_" + bundleName, null);
        if (string == null) {
            return null;
        }
        try {
            return MiniBundleLocalState.Companion.fromJson(string);
        } catch (Throwable th) {
            return null;
        }
    }

    @Override // rn.bundle.BundleStateStore
    public final void markMigrationDone() {
        // commit reports whether the write succeeded, and a false result is what raises the
        // exception.
        if (!this.prefs.edit().putBoolean("legacy_migration_completed", true).commit()) {
            throw new IllegalStateException("Failed to persist legacy bundle migration state".toString());
        }
    }

    @Override // rn.bundle.BundleStateStore
    public final boolean isMigrationDone() {
        // Defaults to false when the flag was never written.
        return this.prefs.getBoolean("legacy_migration_completed", false);
    }

    @Override // rn.bundle.BundleStateStore
    public final void saveState(@NotNull String bundleName, @NotNull MiniBundleLocalState state) {
        // Overwrites any earlier state stored under the same bundle name.
        if (!this.prefs.edit().putString("state_" + bundleName, state.toJson().toString()).commit()) {
            throw new IllegalStateException("Failed to persist bundle state: " + bundleName);
        }
    }
}
