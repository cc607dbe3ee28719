/*
 * Sets up the privacy API trace SDK. It installs PrivacyApiCallback as the listener and a
 * RandomFactor as the sampler. It then applies the current privacyApiCanary module config and
 * registers a ConfigModule that re-applies later values. Failures at each step are sent through
 * reportPrivacyError.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.common.helper.ApmHelper;
import com.l1l.ModuleConfig;
import com.l1l.RuntimeConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config2.ConfigCenter;
import app.config2.ConfigModule;
import app.trace3.RandomFactor;
import app.trace3.TraceConfigManager;
import app.task2.TaskBootstrap;

public final class PrivacyApiCanaryTask extends TaskBootstrap {
    public PrivacyApiCanaryTask(Application application, String taskId, boolean scheduled) {
        super(application, taskId, scheduled);
    }

    /**
     * Builds an ordered map with the tag, a fixed SDK version, the stack trace and the exception
     * text, and hands it to ApmHelper.fillOtherParams. msg is added only for a non-empty remark.
     * exc must be non-null because its stack trace is read.
     */
    public static void reportPrivacyError(String str, Exception exc, String remark) {

        {
            LinkedHashMap<String, String> linkHashMap = new LinkedHashMap<>();
            linkHashMap.put("bi_id", "privacyApiCanary");
            linkHashMap.put("tag", str);
            linkHashMap.put("sdkVersion", "0.0.3.5");
            String name = "msg";
            if (remark != null && remark.length() > 0) {

                linkHashMap.put(name, remark);
            }
            linkHashMap.put("exceptionStackTrace", DownloadMonitorHelper.toStackTraceString(exc.getStackTrace()));
            String name2 = "exception";
            linkHashMap.put(name2, exc.toString());
            ApmHelper.fillOtherParams(linkHashMap);
        }

    }

    @NotNull
    @Override
    public String[] executeProcess() {
        return new String[]{
            "com.melnetec.seller",
            "com.melnetec.seller:ar",
            "com.melnetec.seller:plugin"
        };
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        try {
            RuntimeConfig runtimeConfig = TraceConfigManager.config;

            PrivacyApiCallback callback = new PrivacyApiCallback();
            RandomFactor factor = new RandomFactor();
            // Debug is off, and this callback and sampler receive traced calls. A failure is
            // reported as initPrivacySDk and the config steps still run.
            TraceConfigManager.debug = false;
            TraceConfigManager.listener = callback;
            TraceConfigManager.sampler = factor;
        } catch (Exception e) {
            String emptyRemark = "";
            reportPrivacyError("initPrivacySDk", e, emptyRemark);
        }
        String value = ConfigCenter.getModuleConfig("privacyApiCanary");
        // An empty string counts as no config, so only non-empty JSON reaches Gson.
        if (value != null) {
            if (value.length() == 0) {
                value = null;
            }
        }
        if (value != null && value.length() != 0) {
            try {
                ModuleConfig moduleConfig = GsonUtils.getGson().fromJson(value, ModuleConfig.class);
                RuntimeConfig config = moduleConfig.getConfig();
                if (config != null) {
                    // A ModuleConfig without a runtime config leaves TraceConfigManager unchanged.
                    // Parse errors are reported with an empty remark, so no msg field is sent.
                    TraceConfigManager.applyConfig(config);
                }
            } catch (Exception e) {
                String emptyRemark = "";
                reportPrivacyError("privacySdkConfigInitError", e, emptyRemark);
            }

        }
        ConfigModule configModule = new ConfigModule() {
            @NotNull
            @Override
            public String getName() {
                return "privacyApiCanary";
            }

            @Override
            public void applyValue(@Nullable String value) {
                String str = value;
                if (str != null) {
                    if (str.length() == 0) {
                        str = null;
                    }

                    if (str != null) {
                        try {
                            ModuleConfig config = GsonUtils.getGson().fromJson(str, ModuleConfig.class);
                            RuntimeConfig runtimeConfig = config.getConfig();
                            if (runtimeConfig != null) {
                                TraceConfigManager.applyConfig(runtimeConfig);
                            }
                        } catch (Exception e) {
                            PrivacyApiCanaryTask.reportPrivacyError("privacySdkConfigChangeError", e, value);
                        }
                    }
                }
            }
        };
        {
            ConfigCenter.registerModule(configModule);
            return;
        }
    }

}
