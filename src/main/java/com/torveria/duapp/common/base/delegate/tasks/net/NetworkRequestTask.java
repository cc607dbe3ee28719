/*
 * Startup task that calls ConfigCenter's random value and reads one network_module setting once,
 * discarding both results. It catches any Throwable, so a failure is only logged.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

public final class NetworkRequestTask extends TaskBootstrap {

    public NetworkRequestTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String mainProcessName) {
        try {
            // 预热ConfigCenter的随机数
            ConfigCenter.getConfig().getRandom();
            // 预热RemoteConfigHelper
            RemoteConfigHelper.getDouble(0, "network_module", "sign_open_v5");
        } catch (Throwable e) {
            AppLogger.tag("NetworkRequestTask").wtf("NetworkRequestTask failed", e);
        }
    }
}
