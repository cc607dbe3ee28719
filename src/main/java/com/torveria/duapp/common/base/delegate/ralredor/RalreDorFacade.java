package com.torveria.duapp.common.base.delegate.ralredor;

import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.BaseNetCallback;

import org.json.JSONException;
import org.json.JSONObject;

import api.model.JsonParamsBody;
import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.ralredor.RalreDorManager;

/**
 * Requests the host-merging module config from the config center. The answer is stored as
 * {"data": <module config>} under "merge_host_api_config_data" in the app's multi-process MMKV,
 * where RalreDorConfigLoader reads it (it wins over the config center's copy with a higher
 * configVersion), and the merge lists are then rebuilt. Requests closer together than the
 * config's configRequestInterval (RalreDorManager.requestInterval) are dropped.
 */
public final class RalreDorFacade extends ApiFacade {
    private static final String CACHE_KEY = "merge_host_api_config_data";
    private static long lastRequestTime;

    private RalreDorFacade() {
    }

    public static void setRequestInterval(long interval) {
        RalreDorManager.requestInterval = interval;
    }

    public static synchronized void doRequestModuleConfig(String moduleName) {
        long now = SystemClock.elapsedRealtime();
        if (lastRequestTime != 0 && now - lastRequestTime < RalreDorManager.requestInterval) {
            return;
        }
        lastRequestTime = now;
        String json;
        try {
            json = new JSONObject().put("moduleName", moduleName).toString();
        } catch (JSONException e) {
            return;
        }
        doRequest(getJavaGoApi(RalreDorApi.class).fetchModuleConfig(new JsonParamsBody(json)),
                new ModuleConfigCallback());
    }

    static final class ModuleConfigCallback extends BaseNetCallback<JsonObject> {
        @Override
        public void onSuccess(JsonObject data) {
            if (data == null) {
                return;
            }
            JsonObject cache = new JsonObject();
            cache.add("data", data);
            MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE)
                    .putString(CACHE_KEY, cache.toString());
            RalreDorManager.updateConfigData();
        }

        @Override
        public void onFailed(api.model.SimpleErrorMsg errorMsg) {
            AppLogger.tag("ralreDor").info("doRequestModuleConfig failed: " + errorMsg.msg);
        }
    }
}
