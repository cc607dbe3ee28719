/*
 * Picks the active merged-host configuration. It compares the config-center copy, or an embedded
 * default when the center returns nothing, with an API copy cached in MMKV, and keeps the one with
 * the higher configVersion. It also keeps a persisted random float in the same MMKV store. Both
 * methods are static and share no state other than that store.
 */
package app.ralredor;

import com.tencent.mmkv.MMKV;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigCenter;
import app.log2.AppLogger;
import util.check.EmptyChecks;

/**
 * 合并域名 配置加载器
 */
public final class RalreDorConfigLoader {

    public static JSONObject loadConfig() {
        try {
            long start = System.currentTimeMillis();
            String json = ConfigCenter.getModuleConfig("merge_host");
            if (json == null || json.isEmpty()) {
                // This embedded default is used whenever the config center returns null or an
                // empty string.
                json = "{\"merge_host_config\":{\"hostConfigs_v492\":[{\"host\":\"edge.mergecdn.example\",\"rate\":1},{\"host\":\"edge-backup.mergecdn.example\",\"rate\":1}],\"hostConfigs\":[{\"host\":\"edge.mergecdn.example\",\"rate\":1}],\"mergeHostConfigs_v498\":[{\"host\":\"static.shop-a.example\",\"pathPrefix\":\"\",\"rate\":1},{\"host\":\"static.shop-b.example\",\"pathPrefix\":\"\",\"rate\":1},{\"host\":\"image.shop-b.example\",\"pathPrefix\":\"/imagecdn\",\"rate\":1},{\"host\":\"image.shop-a.example\",\"pathPrefix\":\"/imagecdn\",\"rate\":1},{\"host\":\"product.shop-b.example\",\"pathPrefix\":\"/china-product\",\"rate\":1},{\"host\":\"product.shop-a.example\",\"pathPrefix\":\"/china-product\",\"rate\":1},{\"host\":\"log.shop-b.example\",\"pathPrefix\":\"/client-log\",\"rate\":1},{\"host\":\"log.shop-a.example\",\"pathPrefix\":\"/client-log\",\"rate\":1},{\"host\":\"public.shop-b.example\",\"pathPrefix\":\"/luna-public\",\"rate\":1},{\"host\":\"public.shop-a.example\",\"pathPrefix\":\"/luna-public\",\"rate\":1},{\"host\":\"goods.shop-a.example\",\"pathPrefix\":\"/spucdn-shop\",\"rate\":1},{\"host\":\"social.shop-a.example\",\"pathPrefix\":\"/community-shop\",\"rate\":1}],\"mergeHostConfigs\":[{\"host\":\"static.shop-a.example\",\"pathPrefix\":\"\",\"rate\":1},{\"host\":\"image.shop-b.example\",\"pathPrefix\":\"/imagecdn\",\"rate\":1},{\"host\":\"image.shop-a.example\",\"pathPrefix\":\"/imagecdn\",\"rate\":1},{\"host\":\"product.shop-b.example\",\"pathPrefix\":\"/china-product\",\"rate\":1},{\"host\":\"product.shop-a.example\",\"pathPrefix\":\"/china-product\",\"rate\":1},{\"host\":\"log.shop-b.example\",\"pathPrefix\":\"/client-log\",\"rate\":1},{\"host\":\"log.shop-a.example\",\"pathPrefix\":\"/client-log\",\"rate\":1},{\"host\":\"public.shop-b.example\",\"pathPrefix\":\"/luna-public\",\"rate\":1},{\"host\":\"public.shop-a.example\",\"pathPrefix\":\"/luna-public\",\"rate\":1},{\"host\":\"goods.shop-a.example\",\"pathPrefix\":\"/spucdn-shop\",\"rate\":1},{\"host\":\"social.shop-a.example\",\"pathPrefix\":\"/community-shop\",\"rate\":1}],\"reviveProbeInterval\":600000,\"configRequestInterval\":600000,\"traceRate\":0.01,\"configVersion\":1,\"publicIpList\":[\"223.5.5.5\",\"180.76.76.76\"]}}";
            }
            JSONObject jsonObject = new JSONObject(json);
            // optJSONObject yields null when the key is absent, so configCenterModel may be null
            // from here on.
            JSONObject configCenterModel = jsonObject.optJSONObject("merge_host_config");

            final String ralreDorCacheKey = "merge_host_api_config_data";
            // The cache is read from the MMKV instance named after the app, in multi-process mode;
            // a missing key gives an empty string, which the blank check skips.
            final String cache = MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE).getString(ralreDorCacheKey, "");
            JSONObject apiModel = null;
            // The cached entry is expected to look like {"data":{"merge_host_config":{...}}}; any
            // other shape leaves apiModel null.
            if (!EmptyChecks.isBlank(cache)) {
                JSONObject cacheObject = new JSONObject(cache);
                JSONObject data = cacheObject.optJSONObject("data");
                if (data != null) {
                    apiModel = data.optJSONObject("merge_host_config");
                }
            }

            String dataSource = "configcenter";
            JSONObject configModel = configCenterModel;
            // With both sources present, the API copy wins only on a strictly higher
            // configVersion, e.g. center 1 and api 2 picks api, while equal versions keep the
            // center copy. A missing configVersion reads as 0.
            if (configCenterModel != null && apiModel != null) {
                if (configCenterModel.optLong("configVersion") < apiModel.optLong("configVersion")) {
                    dataSource = "api";
                    configModel = apiModel;
                }
            } else if (configCenterModel == null && apiModel != null) {
                dataSource = "api";
                configModel = apiModel;
            }
            AppLogger.tag("ralreDor").info("getRalreDorConfigJSONObject() dataSource = " + dataSource + " configModel = " + configModel);
            AppLogger.tag("ralreDor").info("getRalreDorConfigJSONObject() json执行耗时：" + (System.currentTimeMillis() - start));
            return configModel;
        } catch (JSONException e) {
            AppLogger.tag("ralreDor").error("getRalreDorConfigJSONObject() JSONException：" + e.getMessage(), null);
            return null;
        }
    }

    /**
     * A stored value of 0 means "not yet set", since 0 is also the default getFloat returns for a
     * missing key.
     */
    public static float loadRandomRate() {
        float rate = MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE)
                .getFloat("merge_host_random", 0);
        if (rate == 0) {
            // nextFloat gives a value in [0, 1); it is stored once and then reused across launches
            // and processes.
            rate = new Random().nextFloat();
            MMKV.mmkvWithID(ConfigCenter.getConfig().getAppName(), MMKV.MULTI_PROCESS_MODE)
                    .putFloat("merge_host_random", rate);
        }
        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").info("random = " + rate);
        }
        return rate;
    }
}
