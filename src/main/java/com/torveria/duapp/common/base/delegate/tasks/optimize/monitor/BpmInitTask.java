/*
 * A blocking startup task, always named TASK_DU_BPM. It sets up the BM library with the debug
 * flag, build time, business id and a log handler that carries the given name. It registers
 * BpmConfigCallback with ConfigCenter, then marks crash handling active and queues a
 * CrashLogUploader on the crash safe center.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;

import com.torveria.duapp.libs.bpm.BM;

import channel.ChannelProvider;
import app.config2.ConfigCenter;
import app.crash2.CrashGlobals;
import app.crash2.CrashLogUploader;
import app.debug.EnvFlags;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

public final class BpmInitTask extends TaskBootstrap {
    /**
     * Not the task name: this value is only copied into the log handler's channel.
     */
    public final String name;

    public BpmInitTask(Application application, String name) {
        super(application, "TASK_DU_BPM", true);
        this.name = name;
    }

    @Override
    public void onTaskRun(@NotNull String process) {
        BM.setDebug(EnvFlags.enabled);
        BM.setBuildTime(ChannelProvider.getString(this.instance, "buildTime"));
        BM.setBid(ChannelProvider.getString(this.instance, ""));
        JalneNixHandler logHandler = new JalneNixHandler();
        logHandler.channel = name;
        BM.setLogHandlerCallBack(logHandler);
        ConfigCenter.registerModule(new BpmConfigCallback());
        CrashGlobals.active = true;
        // The crash reporter must be set up before this task runs; if it is not, the throw comes
        // after BM is configured and after active is already true.
        if (CrashGlobals.reporter == null) {
            throw new IllegalStateException("please init SafeCenter First!");
        }
        CrashGlobals.safeCenter.execute(new CrashLogUploader());
    }

    public static final class JalneNixHandler extends BM.LogHandlerCallBack {
        public String channel;
    }
}
