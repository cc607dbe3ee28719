/*
 * Startup task registered as TASK_PUSH with the scheduled flag set. It initialises the push SDK
 * for the main and plugin processes through the IPushService found by ServiceLocator.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import com.torveria.duapp.modules.router.service.IPushService;

import org.jetbrains.annotations.NotNull;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

public final class PushInitTask extends TaskBootstrap {

    @NotNull
    public final Application application;

    public PushInitTask(@NotNull Application application) {
        super(application, "TASK_PUSH", true);
        this.application = application;
    }

    @NotNull
    @Override
    public String[] executeProcess() {
        return new String[]{
            "com.melnetec.seller",
            "com.melnetec.seller:plugin"
        };
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        ((IPushService) ServiceLocator.getService(IPushService.class)).initPushSdk(application);
    }
}
