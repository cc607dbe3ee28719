package com.torveria.duapp.hybrid.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The network the offline package sees: whether it is up and fast (Wi-Fi, Ethernet or 4G and up),
 * and tasks held back until it is up again (each checks again for itself when it runs).
 */
public final class NetHelper {
    /**
     * The network at one moment, for the download reports: errMsg is the failure the caller saw.
     */
    public static final class NetInfo {
        public String errMsg;
        public boolean available;
        /** NetworkInfo.State's ordinal, -1 without a network. */
        public int state = -1;
        /** 0-4 as the system reports it, -1 when unknown. */
        public int signalStrength = -1;
        /** Estimated downstream bandwidth in kbps, -1 when unknown. */
        public int downloadBandwidth = -1;
    }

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
                if (isNetworkAvailable()) {
                    runPendingTasks();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * True once init watches the network, so held-back tasks will be run.
     */
    public boolean canNetworkListen() {
        return connectivityManager != null;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public NetInfo getNetInfo() {
        NetInfo netInfo = new NetInfo();
        NetworkInfo info = getActiveNetworkInfo();
        netInfo.available = info != null && info.isConnected();
        netInfo.state = info != null && info.getState() != null ? info.getState().ordinal() : -1;
        try {
            if (connectivityManager != null && Build.VERSION.SDK_INT >= 23) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
                if (capabilities != null) {
                    netInfo.downloadBandwidth = capabilities.getLinkDownstreamBandwidthKbps();
                    if (Build.VERSION.SDK_INT >= 29) {
                        netInfo.signalStrength = capabilities.getSignalStrength();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return netInfo;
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
     * Holds the task until the network comes up.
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
