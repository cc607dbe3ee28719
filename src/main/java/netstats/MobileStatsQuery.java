package netstats;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.net.ConnectivityManager;

/**
 * The device's mobile-network traffic buckets between two times (ms), as WhiteCyneZaTask sums
 * them for a blank-screen report; null when the stats service refuses the query.
 */
public final class MobileStatsQuery {
    public static NetworkStats query(NetworkStatsManager manager, long startTime, long endTime) {
        try {
            return manager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime);
        } catch (Exception e) {
            return null;
        }
    }
}
