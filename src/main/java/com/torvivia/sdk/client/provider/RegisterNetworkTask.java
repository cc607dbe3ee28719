/*
 * Runnable that registers the provider's network callback with ConnectivityManager. Any failure is
 * printed, reported under NetworkProviderRegisterScene and logged instead of thrown.
 */
package com.torvivia.sdk.client.provider;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.torvivia.sdk.report.DuReportManager;


public final class RegisterNetworkTask implements Runnable {
    public final Context context;
    public final NetworkProvider provider;

    public RegisterNetworkTask(Context context, NetworkProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // A Builder with nothing set yields the platform's default network request.
        try {
            ((ConnectivityManager) context.getSystemService("connectivity"))
                    .requestNetwork(new NetworkRequest.Builder().build(), provider.getNetworkCallback());
        } catch (Exception e) {
            // Catching here keeps the failure off the running thread, and no callback stays
            // registered.
            e.printStackTrace();
            DuReportManager.INSTANCE.publishReport("customeservice_network_monitor_error", e, NetworkProviderRegisterScene.INSTANCE);
            provider.getLogger().error("IMClient", "ConnectivityManager requestNetwork failed!", e);
        }
    }
}
