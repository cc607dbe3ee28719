/*
 * Startup task that, only when EnvFlags.enabled is set, loads the developer PrivacySdk class by
 * name and calls its static setStatus(int) with 1.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import app.log2.AppLogger;
import app.debug.EnvFlags;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * 调试环境下设置 PrivacySdk 状态
 */
public final class PrivacySdkStatusTask extends TaskBootstrap {
    public PrivacySdkStatusTask(Application application, String name, boolean flag) {
        super(application, name, flag);
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        if (EnvFlags.enabled) {
            try {
                // Because this is reflection, a build without that class fails here at runtime;
                // the Throwable is caught, only its message is logged, and startup goes on.
                Class<?> cls = Class.forName("com.torveria.duapp.modules.developer.PrivacySdk");
                cls.getMethod("setStatus", new Class[]{Integer.TYPE}).invoke(null, new Object[]{1});
            } catch (Throwable e) {
                AppLogger.tag("MarkOkhttpCoreTask").error(e.getMessage(), null);
            }
        }
    }
}
