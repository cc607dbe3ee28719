package com.torveria.duapp.common.base.delegate.tasks.net;

import app.log2.AppLogger;
import app.config2.ConfigCenter;
import app.config2.ConfigModule;
import com.torveria.duapp.common.net.ncl.NcisStore;
import com.torveria.duapp.common.net.ncl.NetMonitorConfig;
import com.torveria.duapp.common.utils.scu;
import com.torveria.duapp.ncl.RP;
import com.torveria.duapp.ncl.keystore.SecretKeySpace;

import org.json.JSONObject;

public final class RemoteConfigListener implements ConfigModule {

    @Override
    public final String getName() {
        return "network_module";
    }

    @Override
    public final void applyValue(String json) {
        // Null or empty config leaves every flag at its current value.
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys fall back to the optX defaults, so sanwa stays on unless the config
            // turns it off.
            boolean sanwaSwitch = jsonObject.optBoolean("sanwa_sdk", true);
            RiskAndSecurityCenter.sanwaEnabled = sanwaSwitch;
            boolean deviceInfoSwitch = jsonObject.optBoolean("deviceinfo_sdk", true);
            boolean vpnClassLoader = jsonObject.optBoolean("deviceinfo_sdk_vpn_classloader", false);
            int securityParse = jsonObject.optInt("security_parse", 0);
            ConfigCenter.getConfig().getRandom();
            double oldTestStateOpen = jsonObject.optDouble("deviceinfo2_open", 0);
            ConfigCenter.getConfig().getRandom();
            double oldTestApkMd5Open = jsonObject.optDouble("deviceinfo2_apkmd5", 0);
            ConfigCenter.getConfig().getRandom();
            double algorithmOpen = jsonObject.optDouble("algorithm_open", 0);
            boolean jsonHook = jsonObject.optBoolean("deviceinfo2_hook", false);
            boolean jsonDirectory = jsonObject.optBoolean("deviceinfo2_directory", false);
            boolean jsonProperty = jsonObject.optBoolean("deviceinfo2_property", false);
            boolean jsonFile = jsonObject.optBoolean("deviceinfo2_file", false);
            String check = jsonObject.optString("s_config_check");
            String block = jsonObject.optString("s_config_block");
            ConfigCenter.getConfig().getRandom();
            double all = jsonObject.optDouble("s_config_all_open", 0);
            int jsonLoop = jsonObject.optInt("s_config_loop_time", 60);
            boolean udbSls = jsonObject.optBoolean("s_config_udb_sls_open");
            boolean emSls = jsonObject.optBoolean("s_config_em_sls_open");
            ConfigCenter.getConfig().getRandom();
            double trafficOpen = jsonObject.optDouble("s_config_traffic_open_v2", 0);
            ConfigCenter.getConfig().getRandom();
            double baseline = jsonObject.optDouble("s_config_traffic_custom_open_v2", 0);
            ConfigCenter.getConfig().getRandom();
            double signVer = jsonObject.optDouble("ob_wc_i_time", 0);
            ConfigCenter.getConfig().getRandom();
            double cleanVer = jsonObject.optDouble("ob_wc_i_cache", 0);
            double signDiff = jsonObject.optDouble("sign_open_v5", 0);
            // Rate rollout: the flag is on when the sampling value is below the configured rate.
            // With sign_open_v5 = 0.3, a sampling value of 0.25 turns signing on and 0.35 leaves
            // it off.
            NetMonitorConfig.sign = ConfigCenter.getConfig().getRandom() < signDiff;
            double signCostOpen = jsonObject.optDouble("sign_cost_rate", 0);
            NetMonitorConfig.signCost = ConfigCenter.getConfig().getRandom() < signCostOpen;
            double signHttpOpen = jsonObject.optDouble("sign_http_cost_rate", 0);
            // Stored as the raw rate, not compared with the sampling value here.
            NetMonitorConfig.signHttpCost = signHttpOpen;
            double normalizeCharacterOpen = jsonObject
                    .optDouble("s_normalize_character_open", 0);
            NetMonitorConfig.normalizeCharacter =
                    ConfigCenter.getConfig().getRandom() < normalizeCharacterOpen;
            String ab = jsonObject.optString("algorithm_secret_switch");
            SecretKeySpace.applySwitch(ab);

            boolean ncisClean = jsonObject.optBoolean("ncis_clean", false);
            if (ncisClean) {
                NcisStore store = NcisStore.getInstance();
                // The clear runs under the store's monitor so it does not interleave with other
                // code synchronized on the store.
                synchronized (store) {
                    store.clear(false, true);
                }
            }
            double recall = jsonObject.optDouble("s_cache_recall", 0);
            // The recall runs on each config delivery that passes the sampling check.
            if (ConfigCenter.getConfig().getRandom() < recall) {
                NcisStore.getInstance().recall();
            }
            double snOpenPer = jsonObject.optDouble("sn_check_open_all", 0);
            scu.enabled = ConfigCenter.getConfig().getRandom() < snOpenPer;
        } catch (Throwable tr) {
            AppLogger.tag("RiskAndSecurityCenter")
                .d("register json des err : " + json, tr);
            RP.report(-604, -2, -2,
                "register json des err : " + json, "", new byte[0]);
        }
    }
}
