/*
 * Startup task, limited by executeProcess to one process name. It uploads the queued gray-module
 * ids, then registers AppArchConfigListener for config changes and reports the currently fetched
 * "app_arch" hint.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import app.config2.ConfigCenter;
import app.task2.TaskBootstrap;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 灰度模块上报任务
 */
public final class GrayModuleUploadTask extends TaskBootstrap {

    /**
     * Set to true inside the pendingIds lock, before the queue is drained.
     */
    public static volatile boolean uploaded;

    @NotNull
    public static final LinkedHashSet<String> pendingIds = new LinkedHashSet<>();

    public GrayModuleUploadTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @NotNull
    @Override
    public final String[] executeProcess() {
        // Restricts the task to this single process name.
        return new String[]{"org.example.merchant"};
    }

    @Override
    public final void onTaskRun(@NotNull String mainProcessName) {
        synchronized (pendingIds) {
            uploaded = true;
            // toSet copies the ids, so clearing pendingIds afterwards does not change what was
            // handed to the uploader.
            GrayModuleUploader.INSTANCE.uploadSelectedIds(CollectionsKt.toSet(pendingIds));
            pendingIds.clear();
        }
        //监听配置是否变更
        ConfigCenter.registerModule(new AppArchConfigListener());
        //上报已生效的配置
        GrayHintReporter.reportFetchedHint();
    }
}
