/*
 * Asks for a summary of one network type from the given start time up to Long.MAX_VALUE, with no
 * subscriber id.
 */
package app.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.os.RemoteException;

public final class NetworkStatsQuery {

    public static NetworkStats querySummary(NetworkStatsManager networkStatsManager, int type, long time) throws RemoteException {
        return networkStatsManager.querySummary(type, /* subscriberId= */ null, time, Long.MAX_VALUE);
    }
}
