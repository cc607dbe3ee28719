package com.torveria.duapp.hybrid.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The network the offline package sees: whether it is fast (Wi-Fi, Ethernet or 4G and up), and
 * tasks held back until it is.
 */
public final class NetHelper {
    private static final NetHelper INSTANCE = new NetHelper();
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private ConnectivityManager connectivityManager;

    public static NetHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Watches connectivity changes and runs the held-back tasks once the network is fast.
     */
    public synchronized void init(Context context) {
        if (connectivityManager != null) {
            return;
        }
        Context app = context.getApplicationContext();
        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (isHighSpeed(getActiveNetworkInfo())) {
                    runPendingTasks();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public NetworkInfo getActiveNetworkInfo() {
        try {
            return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isHighSpeed(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return false;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return true;
            case ConnectivityManager.TYPE_MOBILE:
                int subtype = info.getSubtype();
                return subtype == TelephonyManager.NETWORK_TYPE_LTE || subtype == TelephonyManager.NETWORK_TYPE_NR;
            default:
                return false;
        }
    }

    /**
     * Holds the task until the network is fast.
     */
    public synchronized void addTask(Runnable task) {
        pendingTasks.add(task);
    }

    private void runPendingTasks() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
