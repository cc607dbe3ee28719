/*
 * Startup task that initializes Ipv4Manager only when OptimizedApplication.hypnosEnabled is set
 * and ProcessNameUtils reports the main process for instance.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import process.ProcessNameUtils;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

public final class Ipv4Task extends TaskBootstrap {
    public Ipv4Task(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String mainProcessName) {
        // Both conditions are checked at run time, so in a secondary process this task never calls
        // Ipv4Manager.init.
        if (OptimizedApplication.hypnosEnabled && ProcessNameUtils.isMainProcess(instance)) {
            Ipv4Manager.init();
        }
    }

}
