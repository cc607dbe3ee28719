/*
 * Turns each pushed "app_arch" config into a hint event. When ConfigCenter reporting is on, the
 * JSON text is parsed and seven fields are mapped through GrayHintReporter into the arguments
 * String1 to String7, then logged under "config_center_test_hint".
 * GrayHintReporter.reportFetchedHint runs afterwards whether or not reporting is on, but it
 * returns at once when reporting is off.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;
import app.config2.ConfigModule;
import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AppArchConfigListener implements ConfigModule {

    @NotNull
    @Override
    public final String getName() {
        // Must match the module name that GrayHintReporter reads back with
        // ConfigCenter.getModuleConfig, so both paths describe the same config.
        return "app_arch";
    }

    @Override
    public final void applyValue(@NotNull String configJson) {
        //配置变更上报
        ConfigCenterConfig cccCfg = ConfigCenter.getConfig();
        if (cccCfg != null && cccCfg.reportEnabled) {
            // Catches Throwable, so bad JSON only produces an error log and a
            // "checkRuleByConfigChange" exception report, and the fetched-hint report below still
            // runs.
            try {
                JSONObject config = new JSONObject(configJson);
                HashMap<String, String> args = new HashMap<>();
                GrayHintReporter.putGrayFlag(config, "test_version", args, "String1");
                GrayHintReporter.putJsonValue(config, "test_model", args, "String2");
                GrayHintReporter.putGrayFlag(config, "test_system", args, "String3");
                GrayHintReporter.putGrayFlag(config, "test_gray", args, "String4");
                GrayHintReporter.putGrayFlag(config, "test_userId", args, "String5");
                GrayHintReporter.putGrayFlag(config, "test_deviceId", args, "String6");
                GrayHintReporter.putJsonValue(config, "test_brand", args, "String7");
                BM.app().log("config_center_test_hint", args);
                AppLogger.tag("GrayModuleUpload").info("config_center_test_hint " + configJson);
            } catch (Throwable e) {
                AppLogger.tag("GrayModuleUpload").error("config_center_test_hint exception", e);
                ConfigCenter.reportException("checkRuleByConfigChange", e.getMessage(), e + " -- " + configJson);
            }
        }
        //上报已生效的配置
        GrayHintReporter.reportFetchedHint();
    }
}
