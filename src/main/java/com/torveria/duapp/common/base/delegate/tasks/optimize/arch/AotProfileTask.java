/*
 * A startup task that asks ProfileInstaller to write the app's ahead-of-time profile, using the
 * application `instance` inherited from TaskBootstrap. It does so only when remote config
 * safeCenter/AotProfileEnable is true, and an absent value counts as true. executeProcess returns
 * a single process name.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import androidx.profileinstaller.ProfileInstaller;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

import org.jetbrains.annotations.NotNull;

import app.task2.TaskBootstrap;

/**
 * 按远程配置写入 AOT profile。
 */
public final class AotProfileTask extends TaskBootstrap {
    public AotProfileTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @NotNull
    @Override
    public final String[] executeProcess() {
        return new String[]{"com.melnetec.seller"};
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        if (RemoteConfigHelper.getBoolean("safeCenter", "AotProfileEnable", true)) {
            ProfileInstaller.writeProfile(instance);
        }
    }
}
