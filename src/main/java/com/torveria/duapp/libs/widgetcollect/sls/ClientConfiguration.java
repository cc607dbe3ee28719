package com.torveria.duapp.libs.widgetcollect.sls;

/**
 * How the log uploader talks to the log service: its connect (socketTimeout) and read/write
 * (connectionTimeout) timeouts in ms, and, for every upload, whether a cached upload larger than
 * maxLogCacheSize characters is split in halves (debugEnabled, the "splitEntries" switch).
 */
public class ClientConfiguration {

    public static volatile boolean debugEnabled;

    /** 8 MiB until the remote setting says otherwise. */
    public static volatile long maxLogCacheSize = 8388608L;

    public int socketTimeout = 15000;
    public int connectionTimeout = 15000;

    /** On which networks uploads may run. */
    public enum NetworkPolicy {
        WIFI_ONLY
    }
}
