/*
 * Completes APM and other log records with shared fields and hands them to
 * DataStatistics.sendRawLog, and also holds two remote-config modules that feed APM settings.
 * fillCommonParams routes each record by its moduleId, fillImmediateParams always marks the record
 * for flushing, and fillOtherParams sets only the project and the store. All three write into the
 * caller's map before sending it. EnvFlags.enabled switches every log store, and the app key where
 * one is set, to its dev variant. Device fields come from MMKV, with AppVersionInfo fallbacks.
 */
package com.torveria.duapp.common.helper;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.dialog.util.ActivityStack;
import app.apm2.ApmClient;
import app.config2.ConfigCenter;
import app.config2.ConfigModule;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.rom.RomUtils;

import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.MmkvUtils;

import app.log2.AppLogger;
import metrics.MetricsStore;
import tracking.DataStatistics;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * APM 日志公共参数
 */
public final class ApmHelper {
    /**
     * Sent as the "bid" field, and only on records whose moduleId is "network"; it stays empty
     * until other code assigns it.
     */
    public static String businessId = "";
    public static volatile int pendingUploads;

    public interface ApmHelperTag {
        String serialize();
    }

    /**
     * Module IDs whose records get "__flush__"="1" in fillCommonParams; the static block fills it
     * when the class loads.
     */
    public static final HashSet<String> flushModuleIds = new HashSet<>();

    static {
        // 这些模块的日志需要立即上报
        Collections.addAll(flushModuleIds, "appStartup", "crash", "xCrash", "init");
    }

    /**
     * Reads the "buildNumber" entry from the app's manifest meta-data (128 is
     * PackageManager.GET_META_DATA). A missing meta-data bundle throws and yields "". A missing
     * key yields the text "null", because String.valueOf formats a null Object that way.
     */
    public static String getBuildNumber(Application application) {
        String str;
        PackageManager packageManager = application.getPackageManager();
        String packageName = application.getPackageName();
        try {
            str = String.valueOf(packageManager.getApplicationInfo(packageName, 128).metaData.get("buildNumber"));
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * Returns the class name of the current activity, or "" when there is none. If the lookup
     * throws, it returns "unknown".
     */
    public static String getTopActivityName() {
        try {
            ActivityStack stack = ActivityStack.INSTANCE;
            return stack.currentActivity() != null ? stack.currentActivity().getClass().getCanonicalName() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    /**
     * Needs a "moduleId" entry for routing: "network" records go to the network store together
     * with businessId, and all others go to the APM store. Values already in the map under the
     * keys written here are overwritten.
     */
    public static void fillCommonParams(Map<String, String> map) {
        map.put("__project__", "du-app");
        if ("network".equals(map.get("moduleId"))) {
            map.put("bid", businessId);
            map.put("__logStore__", EnvFlags.enabled ? "du-network-dev" : "du-network");
        } else {
            map.put("__logStore__", EnvFlags.enabled ? "apm-dev" : "apm");
        }
        map.put("appKey", EnvFlags.enabled ? "YOUR_DEV_APP_KEY" : "YOUR_APP_KEY");
        map.put("topActivity", getTopActivityName());
        // Device fields are read from the MMKV store returned for a null name. Keys that were
        // never written send the AppVersionInfo defaults, and numbers are turned into strings by
        // concatenation.
        map.put("cpuinfo", MmkvUtils.getMMKV(null).getString("465_cpuinfo", AppVersionInfo.unknownPlaceholder));
        map.put("cpumaxfreqkhz", "" + MmkvUtils.getMMKV(null).getInt("465_cpumaxfreqkhz", AppVersionInfo.invalidCode));
        map.put("ramb", "" + MmkvUtils.getMMKV(null).getLong("465_ramb", AppVersionInfo.invalidTime));
        map.put("sdkVersion", "2.8.4");
        String moduleId = map.get("moduleId");
        // A null or unlisted moduleId gets no flush flag, since HashSet.contains accepts null.
        if (flushModuleIds.contains(moduleId)) {
            map.put("__flush__", "1");
        }
        // Crash records also carry an attribute read from ApmClient. It is added only when
        // non-empty, and an error while reading it is logged so that the record is still sent.
        if ("crash".equals(moduleId)) {
            try {
                String str = ApmClient.getInstance().getAttributes().getString("latestZenreTiaTasks", "");

                if (!TextUtils.isEmpty(str)) {
                    map.put("latestZenreTiaTasks", str);
                }
            } catch (Throwable th) {
                AppLogger.errorWithThrowable("端智能增加Apm字段crash", th);
            }
        }
        map.put("romOS", RomUtils.getRomNameAndVersion());
        map.put("rom_device_name", RomUtils.getDeviceName());
        DataStatistics.sendRawLog(map);
    }

    /**
     * Variant for records that must go out at once. It always sets "__flush__", always uses the
     * APM store whatever the moduleId, and adds no topActivity or bid.
     */
    public static void fillImmediateParams(Map<String, String> map) {
        map.put("__project__", "du-app");
        map.put("__logStore__", EnvFlags.enabled ? "apm-dev" : "apm");
        String str = "appKey";
        map.put(str, EnvFlags.enabled ? "YOUR_DEV_APP_KEY" : "YOUR_APP_KEY");
        // The device reads share one try block, so a failure part-way keeps the fields already
        // written, skips the rest and still sends the record.
        try {
            String str2 = "465_cpuinfo";

            map.put("cpuinfo", MmkvUtils.getMMKV(null).getString(str2, AppVersionInfo.unknownPlaceholder));
            StringBuilder sb = new StringBuilder();
            sb.append(MmkvUtils.getMMKV(null).getInt("465_cpumaxfreqkhz", AppVersionInfo.invalidCode));
            map.put("cpumaxfreqkhz", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(MmkvUtils.getMMKV(null).getLong("465_ramb", AppVersionInfo.invalidTime));
            map.put("ramb", sb2.toString());
            map.put("romOS", RomUtils.getRomNameAndVersion());
            map.put("rom_device_name", RomUtils.getDeviceName());
        } catch (Exception e) {
            AppLogger.tag("ApmHelper").debug("uploadImmediately Error", e);
        }
        map.put("sdkVersion", "2.8.4");
        map.put("__flush__", "1");
        DataStatistics.sendRawLog(map);
    }

    /**
     * Takes a raw HashMap for logs outside APM; it adds only the project and the store, with no
     * app key or device fields.
     */
    public static void fillOtherParams(HashMap map) {
        map.put("__project__", "du-app");
        map.put("__logStore__", EnvFlags.enabled ? "other-dev" : "other");
        DataStatistics.sendRawLog(map);
    }

    /**
     * Config module registered under the name held in configKey; a received value reaches
     * ApmClient only when that name is non-empty.
     */
    public static final class ConfigSource implements ConfigModule {
        public String configKey;

        @Override
        public final String getName() {
            return configKey;
        }

        @Override
        public final void applyValue(String value) {
            if (TextUtils.isEmpty(configKey)) {
                return;
            }
            ApmClient instance = ApmClient.getInstance();
            // Passes ConfigCenter's random value together with the received config text to
            // ApmClient.
            instance.updateConfig(ConfigCenter.getConfig().getRandom(), value, false);
        }
    }

    /**
     * Parses the "apmBusiness" config, a JSON object of objects, into flat entries in
     * MetricsStore.values keyed outer_inner. For example, {"page":{"load":0.5}} stores
     * "page_load"=0.5.
     */
    public static final class BusinessMetricParser implements ConfigModule {
        @Override
        public final String getName() {
            return "apmBusiness";
        }

        @Override
        public final void applyValue(String value) {
            ConcurrentHashMap<String, Double> metrics = MetricsStore.values;
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject obj = new JSONObject(value);
                    Iterator<String> keys = obj.keys();

                    while (keys.hasNext()) {
                        String next = keys.next();
                        // Top-level values that are not JSON objects are skipped.
                        JSONObject optJSONObject = obj.optJSONObject(next);
                        if (optJSONObject != null) {
                            Iterator<String> innerKeys = optJSONObject.keys();
                            while (innerKeys.hasNext()) {
                                String str2 = innerKeys.next();
                                // Inner values that are not numeric are stored as 1.0.
                                double optDouble = optJSONObject.optDouble(str2, 1.0);
                                // This method only adds or overwrites entries, so a key dropped
                                // from a later config keeps its earlier value here.
                                MetricsStore.values.put(next + '_' + str2, optDouble);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON fails in the JSONObject constructor before the loop, so it is
                    // only logged and nothing is stored.
                    AppLogger.tag("duapm").error(e);
                }
            }
        }
    }
}
