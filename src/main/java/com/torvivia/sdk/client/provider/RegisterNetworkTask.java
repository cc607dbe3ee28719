package com.torvivia.sdk.client.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.torvivia.sdk.report.DuReportManager;

import app.log2.AppLogger;

/**
 * Requests any network with a default NetworkRequest so that provider.networkCallback receives
 * availability changes.
 */
public final class RegisterNetworkTask implements Runnable {
    public final Context context;
    public final NetworkProvider provider;

    public RegisterNetworkTask(Context context, NetworkProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final void run() {
        try {
            ((ConnectivityManager) context.getSystemService("connectivity"))
                    .requestNetwork(new NetworkRequest.Builder().build(), provider.networkCallback);
        } catch (Exception e) {
            // Failures are logged and reported, not rethrown, so startup continues without network
            // updates.
            e.printStackTrace();
            DuReportManager.reportError("customeservice_network_monitor_error", e, NetworkProvider$register$2$1.INSTANCE);
            AppLogger.error(provider.getLogger(), "IMClient", "ConnectivityManager requestNetwork failed!", e, 8);
        }
    }
}
