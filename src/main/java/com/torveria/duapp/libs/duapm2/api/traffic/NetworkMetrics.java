package com.torveria.duapp.libs.duapm2.api.traffic;

/**
 * Bytes an app sent and received, in total and split by transport (mobile, wifi).
 */
public class NetworkMetrics {
    public long totalBytes;
    public long txBytes;
    public long rxBytes;
    public long mobileTxBytes;
    public long mobileRxBytes;
    public long wifiTxBytes;
    public long wifiRxBytes;
}
