/*
 * Forwards each broadcast it receives to the file listener of the monitor it was built with, as a
 * network-change event that carries the monitor's config. The broadcast is first reported to the
 * analytics helper, then logged. Nothing further happens when the listener or the monitor's file
 * listener is null.
 */
package com.torveria.duapp.libs.oomtrace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.libs.oomtrace.OomTraceMonitor;
import com.torveria.duapp.libs.oomtrace.common.OomTraceLog;

import listener.OomTraceListener;

import app.lifecycle.FileListener;

public class NetworkChangedReceiver extends BroadcastReceiver {
    public final OomTraceListener listener;

    public NetworkChangedReceiver(OomTraceListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The analytics hook runs before the null check, so it sees every broadcast, even when the
        // receiver was built with a null listener.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (listener != null) {
            // The listener must be an OomTraceMonitor; any other implementation throws
            // ClassCastException here.
            OomTraceMonitor monitor = (OomTraceMonitor) listener;
            monitor.getClass();
            OomTraceLog.log("KOOMInternal", "Network Change!");
            FileListener fileListener = monitor.fileListener;
            // The file listener is read from the monitor on each broadcast, so one set or cleared
            // later takes effect on the next change.
            if (fileListener != null) {
                fileListener.onNetworkChanged(monitor.config);
            }
        }
    }
}
