// Stand-in for the Sensors Analytics SDK (not served by the registry). It keeps events in memory
// with the super properties merged in, runs the track callback and the event-state listeners, and
// sends nothing: a flush hands the queued events to the listeners as done. Written from its callers.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventStateListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorsDataAPI {
    private static volatile SensorsDataAPI instance;

    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> queue = new ArrayList<>();
    private final List<SAEventStateListener> eventStateListeners = new CopyOnWriteArrayList<>();
    private SAConfigOptions options = new SAConfigOptions(null);
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private int flushNetworkPolicy = 30;
    private int propertyMaxLength = Integer.MAX_VALUE;
    private boolean skipDefaultReport;
    private boolean trackFragmentAppViewScreen;

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        if (instance == null) {
            synchronized (SensorsDataAPI.class) {
                if (instance == null) {
                    instance = new SensorsDataAPI();
                }
            }
        }
        return instance;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        SensorsDataAPI api = sharedInstance();
        if (options != null) {
            api.options = options;
        }
        SALog.msg("SensorsDataAPI started, server " + api.options.serverUrl);
    }

    public void setFlushNetworkPolicy(int policy) {
        this.flushNetworkPolicy = policy;
    }

    public void addEventStateListener(SAEventStateListener listener) {
        if (listener != null) {
            eventStateListeners.add(listener);
        }
    }

    public void setPropertyMaxLength(int maxLength) {
        this.propertyMaxLength = maxLength;
    }

    public void setSkipDefaultReport(boolean skip) {
        this.skipDefaultReport = skip;
    }

    public void trackFragmentAppViewScreen() {
        this.trackFragmentAppViewScreen = true;
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        this.trackEventCallBack = callBack;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (superProperties) {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    superProperties.put(key, properties.get(key));
                } catch (JSONException e) {
                    SALog.error(e);
                }
            }
        }
    }

    public void track(String eventName, JSONObject properties) {
        for (SAEventStateListener l : eventStateListeners) {
            l.onEventStart(eventName);
        }
        JSONObject event = new JSONObject();
        JSONObject merged = new JSONObject();
        try {
            synchronized (superProperties) {
                for (Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    merged.put(key, superProperties.get(key));
                }
            }
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = properties.get(key);
                    if (value instanceof String && ((String) value).length() > propertyMaxLength) {
                        value = ((String) value).substring(0, propertyMaxLength);
                    }
                    merged.put(key, value);
                }
            }
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("properties", merged);
        } catch (JSONException e) {
            SALog.error(e);
            for (SAEventStateListener l : eventStateListeners) {
                l.onEventInDbFailed(event, e, "invalid properties");
            }
            return;
        }
        SensorsDataTrackEventCallBack callBack = trackEventCallBack;
        if (callBack != null && !callBack.onTrackEvent(eventName, merged)) {
            return;
        }
        boolean full;
        synchronized (queue) {
            queue.add(event);
            full = queue.size() >= options.flushBulkSize;
        }
        for (SAEventStateListener l : eventStateListeners) {
            l.onEventInDbSuccess(event);
        }
        if (full) {
            flushSync();
        }
    }

    public void trackViewScreen(Object screen) {
        if (screen == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$screen_name", screen.getClass().getCanonicalName());
            if (screen instanceof ScreenAutoTracker) {
                ScreenAutoTracker tracker = (ScreenAutoTracker) screen;
                properties.put("$url", tracker.getScreenUrl());
                JSONObject extra = tracker.getTrackProperties();
                if (extra != null) {
                    for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                        String key = it.next();
                        properties.put(key, extra.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            SALog.error(e);
        }
        track("$AppViewScreen", properties);
    }

    /** Sends nothing: the queued events are handed to the listeners as uploaded and dropped. */
    public void flushSync() {
        List<JSONObject> events;
        synchronized (queue) {
            events = new ArrayList<>(queue);
            queue.clear();
        }
        for (JSONObject event : events) {
            for (SAEventStateListener l : eventStateListeners) {
                l.onEventUploadSuccess(event);
            }
        }
    }
}
