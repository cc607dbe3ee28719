/*
 * A non-blocking startup task that gives the delay to a TombstoneFileManager and queues two jobs
 * on that manager's executor: tombstone processing, then trace upload. When EnvFlags.enabled is
 * set, it also registers a shutdown hook that logs every thread's stack.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;

import com.torveria.duapp.common.base.delegate.crash.TombstoneFileManager;
import com.torveria.duapp.common.base.delegate.crash.TombstoneProcessTask;
import com.torveria.duapp.common.base.delegate.crash.TraceUploadTask;

import app.debug.EnvFlags;
import app.task2.TaskBootstrap;
import app.thread.NamedThread;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class CrashUploadTask extends TaskBootstrap {

    public final long delay;

    public CrashUploadTask(@NotNull Application application, long delay) {
        super(application, "CrashUploadTask", false);
        this.delay = delay;
    }

    @NotNull
    @Override
    public String[] executeProcess() {
        return new String[]{""};
    }

    @Override
    public void onTaskRun(@NotNull String process) {
        TombstoneFileManager tombstoneFileManager = new TombstoneFileManager(this.instance, delay);
        Executor executor = tombstoneFileManager.executor;
        // Both jobs share one manager and are queued in this order; whether they also run in this
        // order depends on that executor.
        executor.execute(new TombstoneProcessTask(tombstoneFileManager));
        executor.execute(new TraceUploadTask(tombstoneFileManager));
        if (EnvFlags.enabled) {
            Runtime.getRuntime().addShutdownHook(new NamedThread(new CrashStackDumper(),
                    "\u200bcom.torveria.duapp.common.base.delegate.tasks.optimize.monitor.CrashUploadTask"));
        }
    }
}
