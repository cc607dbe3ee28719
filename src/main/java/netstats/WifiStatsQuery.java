package netstats;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.net.ConnectivityManager;

/**
 * The device's Wi-Fi traffic buckets between two times (ms), as WhiteCyneZaTask sums them for a
 * blank-screen report; null when the stats service refuses the query.
 */
public final class WifiStatsQuery {
    public static NetworkStats query(NetworkStatsManager manager, long startTime, long endTime) {
        try {
            return manager.querySummary(ConnectivityManager.TYPE_WIFI, null, startTime, endTime);
        } catch (Exception e) {
            return null;
        }
    }
}
