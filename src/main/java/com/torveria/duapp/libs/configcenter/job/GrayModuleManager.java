/*
 * Holds the gray (staged rollout) state shared with the config fetch, the ConfigCenterConfig and
 * an optional upload callback, in static fields. init2 must run first: it stores the config, reads
 * the gray expiry time, and once that time has passed writes every entry of the saved _all_config
 * snapshot back into settings and clears the snapshot. During a fetch, processGrayIfNeed decides
 * for each module whether this device takes its gray id and swaps in the gray value.
 */
package com.torveria.duapp.libs.configcenter.job;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;
import app.config2.SettingStore;

import logging.Logger2;

import app.netconfig.JsonObjectUtils;

/**
 * 管理灰度下发
 */
public final class GrayModuleManager {

    /**
     * Set by init2; the fetch reads it for the random value, the device id and the store to use.
     */
    public static ConfigCenterConfig config;
    /**
     * When non-null, the fetch uploads or queues newly selected gray ids.
     */
    public static GrayCallback fetcher;
    @NotNull
    public static final Companion Companion = new Companion();

    @JvmStatic
    public static final void init2(@NotNull ConfigCenterConfig config) {
        Logger2.tag("GrayModuleManager").i("初始化开始");

        GrayModuleManager.config = config;

        // activeTime comes from MMKV when config has storage and otherwise from SharedPreferences
        // named after the app, the same place the fetch writes it.
        long activeTime = 0L;
        if (GrayModuleManager.config.storage != null) {
            MMKV mmkv = MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE);
            activeTime = mmkv.getLong("_gray_active_time", 0L);
        } else {
            android.content.SharedPreferences preferences = GrayModuleManager.config.application.getSharedPreferences(GrayModuleManager.config.getAppName(), Context.MODE_PRIVATE);
            activeTime = preferences.getLong("_gray_active_time", 0L);
        }
        Logger2.tag("GrayModuleManager").i("init(activeTime = " + activeTime + ", current = " + System.currentTimeMillis() + ")");
        // Once the gray period has expired, restore the last full config
        if (activeTime != 0L && activeTime <= System.currentTimeMillis()) {
            // Skipped only when the config is initialized and local debug is on, matching the
            // fetch's own skip.
            if (!GrayModuleManager.config.initialized || !MMKV.mmkvWithID("duapp-config-android", MMKV.MULTI_PROCESS_MODE).getBoolean("is_local_debug", false)) {
                String allConfig = SettingStore.readSetting(GrayModuleManager.config, "_all_config");
                if (!TextUtils.isEmpty(allConfig)) {
                    Logger2.tag("GrayModuleManager").i("重置本地配置");

                    Object allConfigJson;
                    try {
                        Result.Companion companion = Result.Companion;
                        allConfigJson = new JSONObject(allConfig);
                    } catch (Throwable e) {
                        Result.Companion companion = Result.Companion;
                        allConfigJson = e;
                    }
                    Throwable sdkJsonException = (allConfigJson instanceof Throwable ? (Throwable) allConfigJson : null);
                    if (sdkJsonException != null) {
                        Logger2.tag("GrayModuleManager").d("解析原始配置失败", sdkJsonException);
                    } else {
                        JSONObject allConfigJsonObj = (JSONObject) allConfigJson;
                        // Each top-level field is written back as a setting, undoing the gray
                        // values stored since the snapshot was taken.
                        JsonObjectUtils.forEachField(allConfigJsonObj, (key, value) -> {
                            SettingStore.writeSetting(GrayModuleManager.config, key, value);
                            return Unit.INSTANCE;
                        });
                    }
                    // The snapshot is cleared even after a parse failure, so later inits find
                    // nothing to restore until a fetch saves a new one.
                    SettingStore.writeSetting(GrayModuleManager.config, "_all_config", "");
                }
            }
        }
    }

    /**
     * One module of the gray (staged rollout) data: moduleInfo names the gray id ("id") and its
     * open rate ("rate"). The id is taken when this device took it before (existing) or its local
     * random value is below the rate; a taken id goes into selected, and its config from opsList
     * replaces the module's value in root, which the fetch then stores and applies.
     */
    public final void processGrayIfNeed(String moduleKey, JSONObject moduleInfo, JSONObject opsList,
                                        java.util.Set<String> existing, java.util.Set<String> selected, JSONObject root) {
        String id = moduleInfo.optString("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // A missing rate counts as 0.0, and with config null only ids already in existing are
        // taken.
        if (!existing.contains(id) && !(config != null && config.getRandom() < moduleInfo.optDouble("rate", 0.0))) {
            Logger2.tag("GrayModuleManager").i("处理灰度数据，未命中灰度：" + moduleKey + " " + id);
            return;
        }
        selected.add(id);
        // An id with no entry in opsList is still recorded as selected but leaves root unchanged.
        Object value = opsList != null ? opsList.opt(id) : null;
        if (value != null) {
            try {
                root.put(moduleKey, value);
            } catch (Throwable e) {
                Logger2.tag("GrayModuleManager").d("灰度配置写入失败", e);
            }
        }
    }

    public interface GrayCallback {
    }

    public static final class Companion {
    }
}
