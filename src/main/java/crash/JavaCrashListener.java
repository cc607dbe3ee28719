/*
 * Receives xcrash Java crash callbacks and routes each by CrashGlobals.active. When that flag is
 * set, the crash file path and logcat path go straight to CrashLogProcessor.handleJavaCrash
 * together with CrashGlobals.state. Otherwise the two paths are saved as a pair in CrashInfoStore.
 */
package crash;

import android.util.Pair;

import app.crash.store.CrashInfoStore;
import app.crash2.CrashGlobals;
import app.crash2.DelegatingCrashCallback;
import xcrash.ICrashCallback;

public final class JavaCrashListener implements ICrashCallback {
    public final TombstoneCallback callback;

    /**
     * The DelegatingCrashCallback is kept as a TombstoneCallback, the type the processor expects.
     */
    public JavaCrashListener(DelegatingCrashCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onCrash(String javaCrashPath, String javaCrashLogcatPath) throws Exception {
        TombstoneCallback tombstoneCallback = this.callback;
        if (!CrashGlobals.active) {
            // Not ready yet: store the paths to be handled later.
            CrashInfoStore.saveCrashInfo("java_crash_log_path", new Pair<>(javaCrashPath, javaCrashLogcatPath));
        } else {
            // Exceptions from parsing or from the callback propagate out of onCrash.
            CrashLogProcessor.handleJavaCrash(tombstoneCallback, javaCrashPath, javaCrashLogcatPath, CrashGlobals.state);
        }
    }
}
