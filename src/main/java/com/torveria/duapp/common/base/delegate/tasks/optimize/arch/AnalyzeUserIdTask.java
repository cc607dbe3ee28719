package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import analytics2.CommonAnalyticsParams;
import app.task2.TaskBootstrap;
import app.router.ServiceLocator;
import tracking.DataStatistics;

public final class AnalyzeUserIdTask extends TaskBootstrap {

    @Override
    public final void onTaskRun(@NonNull String processName) {
        String userId = ServiceLocator.getAccountService().getUserId();
        // Only a non-empty user id changes anything; visit mode 1 is set together with that id.
        if (!TextUtils.isEmpty(userId)) {
            DataStatistics.setUserId(userId);
            DataStatistics.visitMode = 1;
            DataStatistics.resetAnalyze("setVisitMode");
            CommonAnalyticsParams.visitMode = 1;
            // Common properties are sent twice: once after visitMode changes and again after
            // userId is set.
            CommonAnalyticsParams.sendCommonProperties();
            CommonAnalyticsParams.userId = userId == null ? "" : userId;
            CommonAnalyticsParams.sendCommonProperties();
        }
    }

    public AnalyzeUserIdTask(Application instance, String name, boolean debug) {
        super(instance, name, debug);
    }
}
