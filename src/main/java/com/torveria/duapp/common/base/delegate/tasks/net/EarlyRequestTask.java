package com.torveria.duapp.common.base.delegate.tasks.net;

import android.app.Application;

import prefetch.H5PreFetchManager;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "EarlyRequestTask": once the request client is up (TASK_RESTCLIENT), makes the H5
 * prefetch manager, which takes the web client, applies the current prefetch config and follows
 * its updates, so that the first web page's requests can be answered early.
 */
public final class EarlyRequestTask extends TaskBootstrap {

    public EarlyRequestTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        H5PreFetchManager.getInstance();
    }
}
