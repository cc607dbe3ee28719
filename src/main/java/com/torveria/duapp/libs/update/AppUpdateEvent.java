/*
 * Builds update-flow analytics events and decides where they go. Four helpers each tag an event
 * name with the config's traceId and pass the map to reportEvent. reportEvent reads the shared
 * UpdateStateHolder.state and DuUpdateCompatClient fields to decide whether to forward the event
 * to WidgetCollector and to record whether the current activity is upgrading. stackTraceToString
 * turns a throwable into text for such reports.
 */
package com.torveria.duapp.libs.update;

import android.app.Activity;

import com.torveria.duapp.common.helper.update.DuUpdateCompatClient;
import com.torveria.duapp.common.helper.update.UpdateCompatInfo;
import com.torveria.duapp.common.helper.update.UpdateProgressValue;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

import app.log2.AppLogger;


import app.dialog.util.ActivityStack;
import app.dialog.util.UpdateConfig;

public final class AppUpdateEvent {

    public @interface EventType {
    }

    /**
     * Every report helper builds a fresh two-key map, traceId plus a fixed event name, so
     * reportEvent never receives an empty map from them.
     */
    public static void reportUserBackDownload(UpdateConfig config) {
        HashMap<String, String> eventMap = new HashMap<>();
        // traceId defaults to "" when the config's store has none.
        String traceId = config.getConfigStore().get("traceId", "");
        eventMap.put("traceId", traceId);
        eventMap.put("event", "user_back_download");
        reportEvent(eventMap);
    }

    public static void reportAutoDownload(UpdateConfig config) {
        HashMap<String, String> eventMap = new HashMap<>();
        String traceId = config.getConfigStore().get("traceId", "");
        eventMap.put("traceId", traceId);
        eventMap.put("event", "auto_download");
        reportEvent(eventMap);
    }

    public static void reportUserDownload(UpdateConfig config) {
        HashMap<String, String> eventMap = new HashMap<>();
        String traceId = config.getConfigStore().get("traceId", "");
        eventMap.put("traceId", traceId);
        eventMap.put("event", "user_download");
        reportEvent(eventMap);
    }

    public static void reportShowCheckDialog(UpdateConfig config) {
        HashMap<String, String> eventMap = new HashMap<>();
        String traceId = config.getConfigStore().get("traceId", "");
        eventMap.put("traceId", traceId);
        eventMap.put("event", "show_check_dialog");
        reportEvent(eventMap);
    }

    /**
     * Empty maps are dropped. With no state, the event always goes to the collector. With a state,
     * it goes there only while progress is below DuUpdateCompatClient.ratio, and the per-activity
     * bookkeeping below runs either way.
     */
    public static void reportEvent(HashMap event) {
        if (event.isEmpty()) {
            return;
        }
        UpdateStateHolder.UpdateState state = UpdateStateHolder.state;
        if (state != null) {
            // The state is cast to UpdateProgressValue, so any state stored in the holder must be
            // one, or this throws ClassCastException.
            if (((UpdateProgressValue) state).progress < DuUpdateCompatClient.ratio) {
                WidgetCollector.getInstance().report("appUpdate", event);
            }
            Activity currentActivity = ActivityStack.INSTANCE.currentActivity();
            String eventType = (String) event.get("event");
            // Activities are keyed by hashCode. Any named event first marks the current one as
            // upgrading, and check_failed or no_update then overwrite that entry with false.
            if (currentActivity != null  && eventType != null) {
                DuUpdateCompatClient.upgradingActivities.put(currentActivity.hashCode(), true);
                if ("check_failed".equals(eventType) || "no_update".equals(eventType)) {
                    DuUpdateCompatClient.upgradingActivities.put(currentActivity.hashCode(), false);
                }
                UpdateCompatInfo updateCompatInfo = (UpdateCompatInfo) DuUpdateCompatClient.currentRequest;
                if (updateCompatInfo != null) {
                    // A no_update event whose traceId equals the pending request's traceId means a
                    // check ran for that request but found nothing. That case is reported to BM
                    // with the request url.
                    if ("no_update".equals(event.get("event"))) {
                        Object traceId = event.get("traceId");
                        if (updateCompatInfo.traceId.equals(traceId)) {
                            //被触发检测,实际上不需要升级
                            AppLogger.tag("DuUpdateCompatClient").i("被触发检测, 实际上不需要升级");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("String1", updateCompatInfo.url);
                            String bpmEvent = "api_force_check_update_error";
                            BM.app().report(bpmEvent, map);
                        }
                    }
                }
            }
        } else {
            WidgetCollector.getInstance().report("appUpdate", event);
        }
    }

    /**
     * Returns "" for null and for any throwable whose cause chain contains an UnknownHostException
     * at any depth. For example, an IOException caused by an UnknownHostException gives "".
     * Otherwise the full trace of e, causes included, is printed into a string.
     */
    public static String stackTraceToString(Throwable e) {
        if (e == null) {
            return "";
        }
        Throwable current = e;
        while (current != null) {
            if (current instanceof UnknownHostException) {
                return "";
            }
            current = current.getCause();
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        pw.flush();
        return writer.toString();
    }
}
