/*
 * Bridges the SensorsDataAPI track callback to the tracker's observers. Every event, whatever its
 * name or properties, triggers onEventTracked on each TrackObserver in SensorTracker.listeners,
 * and the callback always returns true.
 */
package analytics2;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import analytics.config.TrackObserver;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SensorsTrackEventListener implements SensorsDataTrackEventCallBack {

    public final SensorTracker sensorTracker;

    public SensorsTrackEventListener(SensorTracker sensorTracker) {
        this.sensorTracker = sensorTracker;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {

        if (eventProperties != null && (!StringsKt.startsWith(eventName, "$", false) ? eventProperties : null) != null) {
        }

        for (TrackObserver e : sensorTracker.listeners) {
            e.onEventTracked();
        }
        return true;
    }
}
