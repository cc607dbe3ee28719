package com.torveria.duapp.libs.duapm2.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

/**
 * Module "networkDetection": while enabled, reports at each interval whether the device has a
 * connected network and of which type.
 */
public final class NetworkDetectionTask extends PeriodicApmTask<SampleInfo> {
    public boolean enabled;

    @Override
    public String getTaskName() {
        return "networkDetection";
    }

    @Override
    public long getIntervalMs() {
        return config.getSampleInterval(60000L);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onTick() {
        if (!enabled) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        reportEvent(new SampleInfo(getTaskName())
                .put("connected", info != null && info.isConnected())
                .put("type", info == null ? "none" : info.getTypeName()));
    }
}
