package com.torveria.duapp.libs.seller_homes.scan.view;

import android.util.ArrayMap;

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

/**
 * An exposure event with no properties of its own: the event, its page and its block go to the
 * sensor tracker with an empty property map sized for capacity entries.
 */
public final class ExposureTracker {

    private ExposureTracker() {
    }

    public static void track(int capacity, String eventName, String page, String block) {
        SensorTracker.track(eventName, page, block, new ArrayMap<String, Object>(capacity));
    }
}
