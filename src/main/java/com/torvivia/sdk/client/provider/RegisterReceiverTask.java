/*
 * Runnable that registers NetworkProvider2's receiver for connectivity-change broadcasts. Failures
 * are printed, reported under NetworkProvider2RegisterScene and logged instead of thrown.
 */
package com.torvivia.sdk.client.provider;

import android.content.Context;
import android.content.IntentFilter;

import com.torvivia.sdk.report.DuReportManager;


public final class RegisterReceiverTask implements Runnable {
    public final NetworkProvider2 provider;
    public final Context context;

    public RegisterReceiverTask(Context context, NetworkProvider2 provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final void run() {
        try {
            // Only the CONNECTIVITY_CHANGE action passes this filter, so the receiver gets no
            // other broadcasts.
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(provider.getMNetworkReceiver(), filter);
        } catch (Exception e) {
            // Swallowing the exception leaves the receiver unregistered while the caller carries
            // on.
            e.printStackTrace();
            DuReportManager.INSTANCE.publishReport("customeservice_network_monitor_error", e, NetworkProvider2RegisterScene.INSTANCE);
            provider.getLogger().error("IMClient", "ConnectivityManager registerReceiver failed!", e);
        }
    }
}
