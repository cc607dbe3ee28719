/*
 * Reports a failed push registration. It always sends platform, code and message to the BM
 * community channel as push_register_error, and also sends a raw log when the remote flag
 * pushToken/enable_apm_upload is on, which it is not by default.
 */
package com.torveria.duapp.libs.dupush;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;

import java.util.LinkedHashMap;
import java.util.Map;

import app.debug.EnvFlags;
import app.message.PushRegisterResult;
import tracking.DataStatistics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PushRegisterReporter {

    public static final void reportRegisterError(@NotNull PushRegisterResult result) {
        boolean enable=RemoteConfigHelper.getBoolean("pushToken", "enable_apm_upload", false);
        int code = result.getCode();
        if(enable){
            Map<String, String> logMap = new LinkedHashMap<>();
            logMap.put("moduleId", "messaging");
            logMap.put("__project__", "du-app");
            // Debug builds write to a separate log store, so development failures stay apart from
            // the main data.
            logMap.put("__logStore__", EnvFlags.isDebug ? "other-dev" : "other");
            logMap.put("error", "8");

            // Joins platform, code and message with underscores; the null-platform result from
            // registerWithRetry gives "<platform>_-1_platformPushImpl为空".
            String reportMessage = DuPushManager.getPlatformName() + '_' + code + '_' + result.getMessage();

            logMap.put("message", reportMessage);
            DataStatistics.sendRawLog(logMap);
        }

        String platformName = DuPushManager.getPlatformName();
        String codeStr = String.valueOf(code);
        String message = result.getMessage();

        BM.community()
                .report(
                        "push_register_error",
                        MapsKt.mapOf(
                                TuplesKt.to("platform", platformName),
                                TuplesKt.to("code", codeStr),
                                TuplesKt.to("message", message)
                        )
                );
    }
}
