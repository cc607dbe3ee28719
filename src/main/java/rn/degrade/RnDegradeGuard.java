/*
 * Counts events and, once the count reaches the threshold passed with an event, stores a degrade
 * flag in MiniStorage together with this install's version code. isDegraded reads the flag back,
 * and when the stored version code differs it removes both keys and zeroes the count, so a new app
 * version starts out undegraded. onEvent and isDegradedSynchronized both hold lock while they read
 * and write this state.
 */
package rn.degrade;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torveria.duapp.modules.rn.modules.storage.MiniStorage;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.minirn.MiniEventListener;

public final class RnDegradeGuard implements MiniEventListener {

    /**
     * Kept in memory only, so it restarts at zero with each new instance and after a version
     * mismatch.
     */
    public int degradeCount;
    public final long versionCode;
    @NotNull
    public final MiniStorage storage;
    @NotNull
    public final Object lock = new Object();

    public RnDegradeGuard(@NotNull Application app) throws PackageManager.NameNotFoundException {
        long code;
        this.storage = MiniStorageModule.Companion.create(app, "storage");
        PackageInfo packageInfo = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), 0);
        // From API 28 the long version code is read; older releases fall back to the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            code = packageInfo.getLongVersionCode();
        } else {
            code = (long) packageInfo.versionCode;
        }
        versionCode = code;
    }

    @Override
    public final void onEvent(int threshold) {
        synchronized (lock) {
            // Once degraded, further events are ignored rather than counted.
            if (!isDegraded()) {
                int newCount = degradeCount + 1;
                degradeCount = newCount;
                // With threshold 3, the third event writes the version code and flag; later events
                // see isDegraded true and stop counting.
                if (newCount >= threshold) {
                    storage.putLong("rn_new_runtime_degrade_version_code", versionCode);
                    storage.putBoolean("rn_new_runtime_degraded_to_old", true);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final boolean isDegraded() {
        MiniStorage miniStorage = storage;
        if (!miniStorage.getBoolean("rn_new_runtime_degraded_to_old", false)) {
            return false;
        }
        // Long.MIN_VALUE is the default, so a flag with no stored version code is treated as a
        // mismatch and cleared.
        if (miniStorage.getLong("rn_new_runtime_degrade_version_code", Long.MIN_VALUE) ==
                versionCode) {
            return true;
        }
        // The degrade flag belongs to another app version: reset it
        miniStorage.remove("rn_new_runtime_degraded_to_old");
        miniStorage.remove("rn_new_runtime_degrade_version_code");
        degradeCount = 0;
        return false;
    }

    /**
     * isDegraded can remove storage keys and reset the count, so outside callers go through lock
     * here.
     */
    public final boolean isDegradedSynchronized() {
        boolean isDegraded;
        synchronized (lock) {
            isDegraded = isDegraded();
        }
        return isDegraded;
    }
}
