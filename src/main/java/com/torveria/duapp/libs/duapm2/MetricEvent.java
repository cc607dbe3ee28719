/*
 * Turns a metric event into a flat string map for reporting. toMap freezes the event, converts it
 * with a shared MetricEventConverter that is created on first use, then strips entries whose value
 * is null. Any exception along the way is reported through BiReporter with the event name, and an
 * empty map is returned instead.
 */
package com.torveria.duapp.libs.duapm2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.report2.BiReporter;

import monitor.core.MetricEventConverter;

@Keep
public class MetricEvent extends MetricBaseEvent implements Serializable {


    /**
     * Instantiates a new Metric event.
     *
     * @param eventName the event name
     */
    public MetricEvent(String eventName) {
        super(eventName);
    }

    public MetricEvent() {

    }

    public MetricEvent(MainThreadInfo info, String eventName) {
        super(eventName);
        Map<String, String> map = info.toMap();
        // The info map is copied into the concurrent properties map, so a null value in it throws
        // NullPointerException here.
        getProperties().putAll(map);
    }

    @NonNull
    @Override
    public Map<String, String> toMap() {
        try {
            // Freezing comes first and is not undone on failure, so after any call to toMap the
            // setters guarded by the flag stop writing.
            freezeData();
            if (MetricEventConverter.instance == null) {
                synchronized (MetricEventConverter.class) {
                    if (MetricEventConverter.instance == null) {
                        MetricEventConverter.instance = new MetricEventConverter();
                    }
                }
            }
            HashMap<String, String> res = MetricEventConverter.instance.convertEvent(this);
            Iterator<Map.Entry<String, String>> iterator = res.entrySet().iterator();
            //clear null
            while (iterator.hasNext()) {
                if (iterator.next().getValue() == null) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the map.
                    iterator.remove();
                }
            }
            return res;
        } catch (Exception e) {
            BiReporter.reportError(e, "apmSdk", "metric_event_to_map_failed", "convert event " + getEventName());
        }
        return new HashMap<>();
    }
}
