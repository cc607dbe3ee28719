/*
 * Reports every runtime error with its code, message and app id, and sends a second, simpler
 * report once the runtime's shared error count has reached three.
 */
package com.torveria.duapp.libs.du_hawk;

import action.AppLogBridge;

import app.hawk.HawkAnalytics;

import com.torveria.duapp.hawk.runtime.HawkRuntime;

import org.jetbrains.annotations.NotNull;

public final class HawkRuntimeErrorListener implements HawkRuntime.RuntimeListener {
    public HawkRuntimeErrorListener() {
    }

    @Override // com.torveria.duapp.hawk.runtime.HawkRuntime.RuntimeListener
    public final void onError(@NotNull HawkRuntime runtime, short errCode, @NotNull String errMsg) {
        HawkAnalytics.reportError(errCode, errMsg, runtime.getAppConfig().getAppId());
        Hawk.INSTANCE.getClass();
        HawkRuntime.Companion.getClass();
        // The count is only read here, never incremented. With a count of 2 one report is sent;
        // with 3 or more, both reports go out on each error.
        if (HawkRuntime.Companion.getErrorCount().get() >= 3) {
            AppLogBridge.logInfo("HawkSDK", "runtime 初始化连续失败3次，关闭hawk功能");
            HawkAnalytics.reportErrorSimple((short) 15, "连续失败3次");
        }
    }
}
