// Stand-in for the Sensors Analytics SDK (not served by the registry): asked before each event is
// kept; returning false drops it. Written from its callers.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
