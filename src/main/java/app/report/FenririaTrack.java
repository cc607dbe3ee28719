/*
 * Sends Fenriria telemetry to two collectors. reportModuleTrack turns a FenririaTrackData into a
 * string map and reports it to WidgetCollector. The map holds the module name, entry fields or
 * fallbacks, an optional duration, the fetch flag, the failure detail and the top activity class.
 * reportError sends a Throwable with its stack to BM. reportResourceLoad, called by
 * FenririaLoadTimer, reports the load cost of each entry and the time since
 * FenririaState.initTime, but only while debugging is enabled.
 */
package app.report;

import android.app.Activity;
import android.os.SystemClock;

import lifecycle.ActivityTracker;
import app.reflect.StackTraceUtils;
import app.fenriria.abi.AbiSupport;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.fenriria.adapter.LogAdapter;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;
import com.torveria.duapp.libs.fenriria.track.FenririaTrack.ResSource;

import fenriria.FenririaState;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;

import maps.MapBuilder2;
import org.jetbrains.annotations.NotNull;

public final class FenririaTrack {

    public static final void reportModuleTrack(FenririaTrackData trackData) {
        // nextFloat returns a value in [0, 1). With a sampleRate of 0.1, about one success in ten
        // is sent; a sample of 0.42 drops the success.
        float sample = Random.Default.nextFloat();
        // success events are sampled, failures are always reported
        if (trackData.isSuccessState() && sample > FenririaState.sampleRate) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        String moduleId;
        // Maps each ModuleId to the name sent in moduleId. A constant with no case here throws
        // NoWhenBranchMatchedException, so every constant needs a case.
        switch (trackData.moduleId) {
            case SUCCESS:
                moduleId = "success";
                break;
            case PRELOAD_SUCCESS:
                moduleId = "preloadSuccess";
                break;
            case CONFIG_SUCCESS:
                moduleId = "configSuccess";
                break;
            case ERROR:
                moduleId = "error";
                break;
            case PRELOAD_ERROR:
                moduleId = "preloadError";
                break;
            case CONFIG_ERROR:
                moduleId = "configError";
                break;
            case INSTALL_SO:
                moduleId = "installSo";
                break;
            case LOADRAW_SUCCESS:
                moduleId = "loadRawSuccess";
                break;
            case LOADRAW_ERROR:
                moduleId = "loadRawError";
                break;
            case REFLECT_ERROR:
                moduleId = "reflectError";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        map.put("moduleId", moduleId);
        FenririaEntry entry = trackData.entry;
        // A full entry supplies the id, name and type. For so-type entries, is64 records whether
        // the 64-bit ABI is in use.
        if (entry != null) {
            map.put("entryId", entry.getId());
            map.put("entryName", entry.getName());
            map.put("entryType", entry.getType());
            if (entry.isSoType()) {
                map.put("is64", String.valueOf(AbiSupport.use64BitAbi()));
            }
        } else {
            // Without an entry, the loose id and name fields are used, each falling back to
            // unknown, and the type is unknown in every case.
            String entryName = trackData.entryName;
            map.put("entryName", entryName == null ? "unknown" : entryName);
            String entryId = trackData.entryId;
            map.put("entryId", entryId == null ? "unknown" : entryId);
            map.put("entryType", "unknown");
        }

        Number duration = trackData.duration;
        if (duration != null) {
            map.put("duration", String.valueOf((duration.longValue())));
        }

        Boolean needFetchConfig = trackData.needFetchConfig;
        if (needFetchConfig != null) {
            map.put("needFetchConfig", String.valueOf(needFetchConfig.booleanValue()));
        }

        // detail is sent only for failure states, so a detail set on a success record is dropped.
        if (!(trackData.isSuccessState())) {
            String detail = trackData.detail;
            if (detail != null) {
                map.put("detail", detail);
            }
        }

        Activity topActivity = ActivityTracker.Holder.instance.getTopActivity();
        String topActivityName;
        // getCanonicalName returns null for anonymous or local activity classes, and then the
        // topActivity key is left out.
        if (topActivity != null) {
            topActivityName = topActivity.getClass().getCanonicalName();
        } else {
            topActivityName = null;
        }
        if (topActivityName != null) {
            map.put("topActivity", topActivityName);
        }

        WidgetCollector.getInstance().report("fenriria", "dw-widget", "du-eye-prd", map);
    }

    public static final void reportError(Throwable throwable, boolean useRaw, String type) {
        String onSuccess;
        Map map = MapBuilder2.of("type", "0");
        // code is onSuccess when useRaw is true and onError otherwise.
        if (useRaw) {
            onSuccess = "onSuccess";
        } else {
            onSuccess = "onError";
        }

        map.put("code", onSuccess);
        LogAdapter logAdapter = FenririaState.logAdapter;
        map.put("String1", "1.5.4");
        // Joins the class name and message, for example java.io.IOException: timeout. A null
        // message appears as the text null.
        map.put("desc", throwable.getClass().getName() + ": " + throwable.getMessage());
        map.put("stack", StackTraceUtils.getStackTrace(throwable));
        map.put("String3", FenririaState.appId);
        map.put("String2", type);
        BM.app().reportError("fenriria", throwable, map, false);
    }

    public static final void reportResourceLoad(@NotNull String entryId, @NotNull String entryMd5, @NotNull String entryName, @NotNull ResSource source, long loadCost) {
            // launchInterval is computed before the debug check, so it is measured even when
            // nothing is sent.
            long launchInterval = SystemClock.uptimeMillis() - FenririaState.initTime;
            if(FenririaState.debugEnabled){
                // Every value is sent as a string, and source is sent in its toString form.
                Map<String, String> params = MapsKt.mutableMapOf(TuplesKt.to("entryId", entryId), TuplesKt.to("entryMd5", entryMd5), TuplesKt.to("entryName", entryName), TuplesKt.to("source", source.toString()), TuplesKt.to("loadCost", String.valueOf(loadCost)), TuplesKt.to("launchInterval", String.valueOf(launchInterval)));
                WidgetCollector.getInstance().report("fenriria-use", "dw-widget", "du-eye-prd", params);
            }
    }

}
