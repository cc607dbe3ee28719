package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.log2.AppLogger;
import app.task2.TaskBootstrap;

@Keep
public class RobustStubTask extends TaskBootstrap {

    private static final String TAG = "TASK_RobustStub";

    public RobustStubTask(@NonNull Application instance) {
        super(instance, TAG, false);
    }

    @Keep
    @Override
    public void onTaskRun(@NonNull String processName) {
        AppLogger.tag(TAG)
                .error(TAG + ": onTaskRun");
    }
}
