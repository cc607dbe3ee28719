// Stand-in for the Sensors Analytics SDK (not served by the registry): a screen that gives its
// own page-view url and properties. Written from its callers.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
