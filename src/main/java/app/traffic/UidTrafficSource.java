/*
 * Builds per-network byte totals from this app's cumulative UID counters. Bytes that are not yet
 * counted are charged to whichever network type was last seen as active. A connectivity receiver
 * recomputes totals whenever the active type changes, so traffic before the switch is charged to
 * the old type. Only slots 0–3 are written: wifi at offset 0 and any other type at offset 2. Once
 * the platform reports the counters as unsupported, valid stays false and fillCounters returns
 * false.
 */
package app.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class UidTrafficSource extends TrafficSource {

    public static final int uid = android.os.Process.myUid();

    public final ConnectivityManager connectivityManager;
    public int networkType;
    public final long[] totals;

    public boolean valid;

    public UidTrafficSource(Context context) {
        this.totals = new long[8];
        this.valid = true;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // With no active network, networkType keeps its previous value.
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info == null) {
                    return;
                }
                int type = info.getType();
                // Totals are refreshed before networkType changes, so pending bytes go to the
                // network that carried them.
                if (type != networkType) {
                    refreshCounters();
                    networkType = type;
                }
            }
        };

        // The application context is preferred so the receiver does not hold a shorter-lived
        // context.
        context = context.getApplicationContext() != null ?
                context.getApplicationContext() : context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        networkType = info == null ? -1 : info.getType();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        refreshCounters();
    }

    @Override
    public synchronized boolean fillCounters(long[] dst) {
        if (!valid) {
            return false;
        }
        refreshCounters();
        // Copies dst.length slots, so dst must be no longer than eight.
        System.arraycopy(totals, 0, dst, 0, dst.length);
        return true;
    }

    @Override
    public boolean supportsHistory() {
        return false;
    }

    public synchronized void refreshCounters() {
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);

        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            // Per-UID counters are not available on this device.
            valid = false;
            return;
        }

        // Wifi uses slots 0 and 1. Mobile, and an unknown type of -1, use slots 2 and 3.
        int offset = networkType == ConnectivityManager.TYPE_WIFI
                ? 0
                : 2;

        long[] totals = this.totals;

        // Bytes not yet counted for either network go to the current one.
        long others =
                totals[3]
                        + totals[1];
        // Example: tx=200 with totals[1]=100 and totals[3]=50 gives bytes=50. On wifi, totals[1]
        // becomes 150, and the tx slots again sum to 200.
        long bytes = tx - others;
        totals[offset | 1] += bytes;

        others =
                totals[2]
                        + totals[0];
        bytes = rx - others;
        totals[offset] += bytes;
    }
}
