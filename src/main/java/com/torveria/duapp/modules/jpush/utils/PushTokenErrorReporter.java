/*
 * Reports a push token failure as a map holding the error code and message. When the remote flag
 * enable_apm_upload under pushToken is on (it defaults to off), routing fields are added and the
 * map is also sent as a raw log, to other-dev when EnvFlags.enabled is set. The community event
 * then carries those added fields too.
 */
package com.torveria.duapp.modules.jpush.utils;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;

import app.debug.EnvFlags;

import tracking.DataStatistics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class PushTokenErrorReporter {
    public static void reportPushTokenError(int code, @NotNull String msg) {
        HashMap<String, String> prop = new HashMap<>();
        prop.put("error", String.valueOf(code));
        prop.put("message", msg);

        if (RemoteConfigHelper.getBoolean("pushToken", "enable_apm_upload", false)) {
            prop.put("moduleId", "messaging");
            prop.put("__project__", "du-app");
            prop.put("__logStore__", EnvFlags.enabled ? "other-dev" : "other");
            DataStatistics.sendRawLog(prop);
        }

        BM.community().reportEvent("push_token_error", prop);
    }
}
