/*
 * Relays crash events from the crash module to the listeners held by the AppStatusManager
 * singleton. Each report goes first to every TombstoneCallback in tombstoneCallbacks, with the
 * same map instance passed to each. Then, except for the native log, it goes to every
 * CrashCallback as a shorter signal that carries no data. Listeners run one after another on the
 * calling thread, so an exception from one stops the rest from being called.
 */
package app.crash;

import java.util.HashMap;
import java.util.Iterator;

import crash.CrashCallback;
import crash.TombstoneCallback;

public final class CrashListenerBroadcaster implements TombstoneCallback {
    @Override
    public final void onJavaCrashReport(HashMap map) {
        Iterator<TombstoneCallback> it = AppStatusManager.getInstance().tombstoneCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onJavaCrashReport(map);
        }
        Iterator<CrashCallback> it2 = AppStatusManager.getInstance().crashCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onJavaCrash();
        }
    }

    @Override
    public final void onAnrReport(HashMap map) {
        Iterator<TombstoneCallback> it = AppStatusManager.getInstance().tombstoneCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onAnrReport(map);
        }
        Iterator<CrashCallback> it2 = AppStatusManager.getInstance().crashCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onCrashCompleted();
        }
    }

    @Override
    public final void onNativeCrashLog(String str, String str2) {
        Iterator<TombstoneCallback> it = AppStatusManager.getInstance().tombstoneCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onNativeCrashLog(str, str2);
        }
    }

    @Override
    public final void onNativeCrashReport(HashMap map) {
        Iterator<TombstoneCallback> it = AppStatusManager.getInstance().tombstoneCallbacks.iterator();
        while (it.hasNext()) {
            it.next().onNativeCrashReport(map);
        }
        Iterator<CrashCallback> it2 = AppStatusManager.getInstance().crashCallbacks.iterator();
        while (it2.hasNext()) {
            it2.next().onNativeCrash();
        }
    }
}
