package com.torveria.duapp.libs.duapm2.api.traffic;

import androidx.annotation.Nullable;

/**
 * Traffic counters read at one moment (timestamp, in ms).
 */
public class TimeNetworkMetrics extends NetworkMetrics {
    public long timestamp = System.currentTimeMillis();

    /**
     * The traffic between other and this sample (each counter this minus other, negative when a
     * counter went back), stamped with this sample's time; written into into when one is given.
     */
    public TimeNetworkMetrics diff(TimeNetworkMetrics other, @Nullable TimeNetworkMetrics into) {
        TimeNetworkMetrics result = into != null ? into : new TimeNetworkMetrics();
        result.timestamp = timestamp;
        result.totalBytes = totalBytes - other.totalBytes;
        result.txBytes = txBytes - other.txBytes;
        result.rxBytes = rxBytes - other.rxBytes;
        result.mobileTxBytes = mobileTxBytes - other.mobileTxBytes;
        result.mobileRxBytes = mobileRxBytes - other.mobileRxBytes;
        result.wifiTxBytes = wifiTxBytes - other.wifiTxBytes;
        result.wifiRxBytes = wifiRxBytes - other.wifiRxBytes;
        return result;
    }
}
