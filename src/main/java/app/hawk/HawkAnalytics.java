/*
 * Collects launch and page-rendering timings per trace id and turns them into analytics events.
 * Two shared concurrent maps hold the per-trace state: appLaunchRecords holds launch details and
 * surfaceTraces holds TraceRecord timestamps. markStage writes the current wall-clock time into a
 * record field chosen by stage code, and the fill and report methods later copy those fields as
 * strings into event maps. Nothing here adds map entries, so each lookup method does nothing for
 * an unknown trace id. Events go to EventTrackerHolder.tracker when it is set and are dropped
 * otherwise.
 */
package app.hawk;

import com.torveria.duapp.hawk.common.HawkSurface;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import action.AppLogBridge;
import action.EventTracker;
import action.EventTrackerHolder;

public final class HawkAnalytics {

    /**
     * Keyed by trace id; read only by fillAppStartInfo.
     */
    @NotNull
    public static final ConcurrentHashMap<String, AnalyzeRuntimeModel> appLaunchRecords;

    /**
     * Keyed by trace id; markStage updates these records in place, and the fill and report methods
     * read them.
     */
    @NotNull
    public static final ConcurrentHashMap<String, TraceRecord> surfaceTraces;

    static {
        appLaunchRecords = new ConcurrentHashMap<>();
        surfaceTraces = new ConcurrentHashMap<>();
    }

    /**
     * Puts seven launch fields into the caller's map, overwriting any existing values under the
     * same keys; with no record the map is left unchanged.
     */
    public static void fillAppStartInfo(String traceId, HashMap<String, String> eventMap) {
        AnalyzeRuntimeModel model = appLaunchRecords.get(traceId);
        if (model != null) {
            eventMap.put("isPreLoad", String.valueOf(model.isPreLoad));
            eventMap.put("runAppStart", String.valueOf(model.runAppStart));
            eventMap.put("baseLibDir", model.baseLibDir);
            eventMap.put("baseLibVersion", model.baseLibVersion);
            eventMap.put("appKey", model.appKey);
            eventMap.put("appVersion", model.appVersion);
            eventMap.put("appDir", model.appDir);
        }
    }

    /**
     * Timestamps are copied as decimal strings, so a stage markStage never stamped shows as "0";
     * reused becomes "1" or "0".
     */
    public static void fillInstructionInfo(String traceId, HashMap<String, String> eventMap) {
        TraceRecord record = surfaceTraces.get(traceId);
        if (record != null) {
            eventMap.put("firstInstructionStart", String.valueOf(record.firstInstructionStartMs));
            eventMap.put("firstInstructionEnd", String.valueOf(record.firstInstructionEndMs));
            eventMap.put("setPageData", String.valueOf(record.setPageDataMs));
            eventMap.put("appStart", String.valueOf(record.appStartMs));
            eventMap.put("instructionWithDataStart", String.valueOf(record.instructionWithDataStartMs));
            eventMap.put("instructionWithDataEnd", String.valueOf(record.instructionWithDataEndMs));
            eventMap.put("pageName", record.pageName);
            eventMap.put("viewType", record.viewType);
            eventMap.put("startSurface", String.valueOf(record.startSurfaceMs));
            eventMap.put("reuse", String.valueOf(record.reused ? 1 : 0));
            eventMap.put("exposure", String.valueOf(record.exposureMs));
        }
    }

    /**
     * The record is found by the surface's trace id, but launch details are looked up by the
     * record's own traceId field. They are added only if that field matches a key in
     * appLaunchRecords. The LinkedHashMap keeps insertion order, so page fields come before launch
     * fields.
     */
    public static void reportAppStart(@NotNull HawkSurface surface) {
        LinkedHashMap<String, String> bundle = new LinkedHashMap<>();
        TraceRecord record = surfaceTraces.get(surface.getMTraceId());
        if (record != null) {
            bundle.put("pageName", record.pageName);
            bundle.put("viewType", record.viewType);
            bundle.put("appStart", String.valueOf(record.appStartMs));
            bundle.put("reuse", String.valueOf(record.reused ? 1 : 0));
            fillAppStartInfo(record.traceId, bundle);
            EventTracker tracker = EventTrackerHolder.tracker;
            if (tracker != null) {
                tracker.reportEvent("hawkAppStart", bundle);
            }
            // Logged even when no tracker is installed.
            AppLogBridge.logDebug("HawkAppStart", bundle.toString());
        }
    }

    public static void reportDownloadCheck(int flags, String eventName, String appKey, String appVersion, String errorMsg) {
        // bit 3 of the flags selects the default empty error message
        String realErrorMsg = (flags & 8) != 0 ? "" : errorMsg;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appKey", appKey);
        params.put("appVersion", appVersion);
        params.put("errorMsg", realErrorMsg);
        // checkSource is always "0", and download_url is always empty; the event name comes from
        // the caller.
        params.put("checkSource", String.valueOf(0));
        params.put("download_url", "");

        EventTracker tracker = EventTrackerHolder.tracker;
        if (tracker != null) {
            tracker.reportEvent(eventName, params);
        }
    }

    public static void reportError(short errorCode, @NotNull String errorMsg, @NotNull String appKey) {
        Map<String, String> params = new LinkedHashMap<>();
        // The short code is written as a signed decimal, so -1 becomes "-1".
        params.put("errorCode", String.valueOf(errorCode));
        params.put("errorMsg", errorMsg);
        params.put("appKey", appKey);

        EventTracker tracker = EventTrackerHolder.tracker;
        if (tracker != null) {
            tracker.reportEvent("hawkError", params);
        }
    }

    public static void reportErrorSimple(short errorCode, String message) {
        // Reports the error with an empty appKey.
        reportError(errorCode, message, "");
    }

    /**
     * Builds the same fields as reportDownloadCheck except download_url.
     */
    public static void reportCheckEvent(int flags, String eventName, String appKey, String appVersion, String errorMsg) {
        // bit 3 of the flags selects the default empty error message
        String realErrorMsg = (flags & 8) != 0 ? "" : errorMsg;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appKey", appKey);
        params.put("appVersion", appVersion);
        params.put("errorMsg", realErrorMsg);
        params.put("checkSource", String.valueOf(0));

        EventTracker tracker = EventTrackerHolder.tracker;
        if (tracker != null) {
            tracker.reportEvent(eventName, params);
        }
    }

    /**
     * Stage 2 stamps the start time and stage 3 the end time, both stored in
     * HawkComponentRegistrar's static fields; other stages are ignored.
     */
    public static void markSoLoad(int stage) {
        if (stage == 2) {
            HawkComponentRegistrar.soLoadStartMs = System.currentTimeMillis();
            AppLogBridge.logInfo("HawkAnalyze", "soLoadStart  :" + HawkComponentRegistrar.soLoadStartMs);
        } else if (stage == 3) {
            HawkComponentRegistrar.soLoadEndMs = System.currentTimeMillis();
            AppLogBridge.logInfo("HawkAnalyze", "soLoadEnd  :" + HawkComponentRegistrar.soLoadEndMs);
        }
    }

    /**
     * Stage codes map to fields: 8 sets appStart, 11 sets startSurface, and 16 to 21 set the
     * instruction, page-data and exposure fields. Other codes and unknown trace ids change
     * nothing. A repeated stage overwrites the earlier time, so the latest call wins.
     */
    public static void markStage(int stage, @NotNull String traceId) {
        TraceRecord record = surfaceTraces.get(traceId);
        if (record != null) {
            if (stage == 8) {
                record.appStartMs = System.currentTimeMillis();
                AppLogBridge.logInfo("HawkAnalyze", "appStart  :" + record.appStartMs);
            } else if (stage != 11) {
                switch (stage) {
                    case 16:
                        record.firstInstructionStartMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "firstInstructionStart  :" + record.firstInstructionStartMs);
                        break;
                    case 17:
                        record.firstInstructionEndMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "firstInstructionEnd  :" + record.firstInstructionEndMs);
                        break;
                    case 18:
                        record.setPageDataMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "setPageData  :" + record.setPageDataMs);
                        break;
                    case 19:
                        record.instructionWithDataStartMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "instructionWithDataStart  :" + record.instructionWithDataStartMs);
                        break;
                    case 20:
                        record.instructionWithDataEndMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "instructionWithDataEnd  :" + record.instructionWithDataEndMs);
                        break;
                    case 21:
                        record.exposureMs = System.currentTimeMillis();
                        AppLogBridge.logInfo("HawkAnalyze", "kSurfaceExposure  :" + record.exposureMs);
                        break;
                }
            } else {
                record.startSurfaceMs = System.currentTimeMillis();
                AppLogBridge.logInfo("HawkAnalyze", "startSurface  :" + record.startSurfaceMs);
            }
        }
    }
}
