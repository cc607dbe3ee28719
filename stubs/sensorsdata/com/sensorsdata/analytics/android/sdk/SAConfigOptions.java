// Stand-in for the Sensors Analytics SDK (not served by the registry): start options, kept for
// SensorsDataAPI. Written from its callers.
package com.sensorsdata.analytics.android.sdk;

public final class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean visualizedAutoTrack;
    boolean trackScreenOrientation;
    boolean log;
    boolean flushWhenCrash;
    int flushBulkSize = 100;
    int flushInterval = 15000;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        this.autoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.visualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableTrackScreenOrientation(boolean enable) {
        this.trackScreenOrientation = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public SAConfigOptions enableFlushWhenCrash() {
        this.flushWhenCrash = true;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int size) {
        this.flushBulkSize = Math.max(50, size);
        return this;
    }

    public SAConfigOptions setFlushInterval(int interval) {
        this.flushInterval = Math.max(5000, interval);
        return this;
    }
}
