/*
 * Keeps one process-wide traffic collector. It chooses a TrafficSource that fills eight-slot byte
 * counters, and it offers helpers to sum those slots into NetworkMetrics and to accept a new
 * snapshot only when no counter has dropped. current and previous are the eight-slot buffers for
 * successive snapshots.
 */
package app.traffic;

import android.content.Context;
import android.os.Build;

import com.torveria.duapp.libs.duapm2.api.traffic.NetworkMetrics;

import java.util.Arrays;

import app.log2.AppLogger;

public final class NetworkMetricsCollector {

    public static NetworkMetricsCollector instance;

    /**
     * Double-checked creation under the class lock. Only the first call's context is used, and
     * later contexts are ignored.
     */
    public static NetworkMetricsCollector getInstance(Context context) {
        if (instance != null) {
            return instance;
        } else {
            synchronized (NetworkMetricsCollector.class) {
                if (instance == null) {
                    instance = new NetworkMetricsCollector(context);
                }
            }
            return instance;
        }
    }

    public final long[] current;
    public final long[] previous;
    public final TrafficSource source;
    public boolean preferNetworkStats = true;

    public NetworkMetricsCollector(Context context) {
        // When statsAvailable is set, the UID source is used. Otherwise API 28 and up uses
        // NetworkStatsManager, and older versions fall back to UID counters.
        if (TrafficSource.statsAvailable) {
            source = new UidTrafficSource(context);
        } else if (Build.VERSION.SDK_INT >= 28) {
            source = new NetworkStatsTrafficSource(context);
        } else {
            source = new UidTrafficSource(context);
        }
        current = new long[8];
        previous = new long[8];
    }

    // Counter index bits: 1 marks tx (else rx), 2 marks mobile (else wifi), 4 marks background.
    public static void addBytes(
            NetworkMetrics metric,
            long[] values,
            int telephonyState
    ) {
        // telephonyState is 0 or 4. For example, with 4 (background), mobile tx reads slot 7,
        // mobile rx slot 6, wifi tx slot 5 and wifi rx slot 4.
        metric.mobileTxBytes += values[telephonyState | 3];
        metric.mobileRxBytes += values[telephonyState | 2];

        metric.wifiTxBytes += values[telephonyState | 1];
        metric.wifiRxBytes += values[telephonyState];
    }


    /**
     * Copies the new counters over the old ones unless any counter went down.
     */
    public static boolean updateIfNotDecreased(long[] updateTo, long[] from) {
        // Every slot is checked before anything is copied, so on false `from` is left untouched.
        // `from` must be at least as long as updateTo.
        for (int i = 0; i < updateTo.length; i++) {
            if (updateTo[i] < from[i]) {
                AppLogger.tag("NetworkMetricsCollector").e(
                        "Network Bytes decreased from " + Arrays.toString(from) + " to " + Arrays.toString(updateTo));
                return false;
            }
        }
        System.arraycopy(updateTo, 0, from, 0, updateTo.length);
        return true;
    }
}
