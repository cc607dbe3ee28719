package com.torveria.duapp.common.base.delegate.tasks.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.log2.AppLogger;

/**
 * Network diagnosis for CheckBindProcessTask: a call that fails as if no network were reachable
 * may come from the process being bound to a network that is no longer the active one.
 */
public final class NetworkDiagnoseHelper {

    private NetworkDiagnoseHelper() {
    }

    /**
     * Logs when the process is bound to a network other than the active one; with fix set, the
     * binding is cleared so the process follows the default network again.
     */
    public static void checkProcessBinding(Context context, boolean fix) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        Network bound = manager.getBoundNetworkForProcess();
        if (bound == null || bound.equals(manager.getActiveNetwork())) {
            return;
        }
        AppLogger.tag("NetworkDiagnose").info("process bound to inactive network " + bound + ", fix=" + fix);
        if (fix) {
            manager.bindProcessToNetwork(null);
        }
    }
}
