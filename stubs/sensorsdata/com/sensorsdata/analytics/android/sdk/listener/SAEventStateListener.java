// Stand-in for the Sensors Analytics SDK (not served by the registry): follows an event through
// the SDK's store and upload steps. Written from its callers.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventStateListener {
    void onEventStart(String eventName);

    void onEventInDbSuccess(JSONObject properties);

    void onEventInDbFailed(JSONObject properties, Exception exception, String extraMsg);

    void onEventUploadSuccess(JSONObject properties);

    void onEventUploadFailed(JSONObject properties, Exception exception, String extraMsg);

    void onEventDeleted(JSONObject properties, String extraMsg);
}
