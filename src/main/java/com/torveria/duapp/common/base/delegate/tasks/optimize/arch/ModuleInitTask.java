/*
 * Initialises React Native via ServiceLocator with the task's application. The task lists the main
 * process and the plugin process.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

public final class ModuleInitTask extends TaskBootstrap {
    public ModuleInitTask(Application application, String taskId, boolean scheduled) {
        super(application, taskId, scheduled);
    }

    @NonNull
    @Override
    public String[] executeProcess() {
        return new String[]{"com.melnetec.seller",
            "com.melnetec.seller:plugin"
        };
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        ServiceLocator.getReactNativeService().initReactNative(this.instance);
    }
}
