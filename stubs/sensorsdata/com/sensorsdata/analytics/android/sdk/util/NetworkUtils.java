// Stand-in for the Sensors Analytics SDK (not served by the registry): lets the app supply the
// network type the SDK reports. Written from its callers.
package com.sensorsdata.analytics.android.sdk.util;

public final class NetworkUtils {
    public interface NetworkTypeChecker {
        String checkNetworkType();
    }

    private static volatile NetworkTypeChecker checker;

    private NetworkUtils() {
    }

    public static void setNetworkTypeChecker(NetworkTypeChecker networkTypeChecker) {
        checker = networkTypeChecker;
    }

    public static String networkType() {
        NetworkTypeChecker c = checker;
        return c == null ? "NULL" : c.checkNetworkType();
    }
}
