/*
 * Fills the eight counter slots from NetworkStatsManager summaries over all recorded history.
 * Mobile buckets go to slots 2 and 3 and wifi to 0 and 1, with 4 added for non-foreground buckets.
 * A single Bucket object is reused for every read.
 */
package app.traffic;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import java.util.Arrays;

import app.perf.PssStat;

@SuppressLint("NewApi")
public final class NetworkStatsTrafficSource extends TrafficSource {

    public final NetworkStats.Bucket bucket;
    public final NetworkStatsManager statsManager;
    public final long startTime;

    public NetworkStatsTrafficSource(Context context) {
        bucket = PssStat.createBucket();
        statsManager = context.getSystemService(NetworkStatsManager.class);
        // Starting at Long.MIN_VALUE makes each query cover everything the system has recorded.
        startTime = Long.MIN_VALUE;
    }

    @Override
    public boolean fillCounters(long[] dst) {
        try {
            // The counters are zeroed first because accumulate only adds. If a query throws, dst
            // may hold partial sums, and false is returned.
            Arrays.fill(dst, 0);
            accumulate(dst, ConnectivityManager.TYPE_MOBILE, 2, startTime);
            accumulate(dst, ConnectivityManager.TYPE_WIFI, 0, startTime);
            return true;
        } catch (IllegalArgumentException | NullPointerException | RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean supportsHistory() {
        return true;
    }

    public void accumulate(
            long[] accumulator,
            int type,
            int typeOffset,
            long startTime
    ) throws RemoteException {
        NetworkStats nwStats = NetworkStatsQuery.querySummary(statsManager, type, startTime);
        NetworkStats.Bucket bucket = this.bucket;
        while (nwStats.hasNextBucket()) {
            BucketHelper.nextBucket(nwStats, bucket);
            // Any state other than foreground counts as background (4).
            int telephonyState =
                    bucket.getState() == NetworkStats.Bucket.STATE_FOREGROUND
                            ? 0
                            : 4;
            // Example: a background wifi bucket with 10 rx and 5 tx bytes adds 10 to slot 4 and 5
            // to slot 5.
            accumulator[typeOffset | telephonyState] += bucket.getRxBytes();
            accumulator[typeOffset | 1 | telephonyState] += bucket.getTxBytes();
        }
        nwStats.close();
    }
}
