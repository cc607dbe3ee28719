/*
 * Startup task that, when the remote RollbackSDK rate beats this device's random value, sets up
 * the rollback SDK once per process with a logger and an effective window read from remote config.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.content.pm.PackageManager;

import app.log2.AppLogger;
import app.config2.ConfigCenter;
import app.task2.TaskBootstrap;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.rollbackSdk.Rollback;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * 回滚监控
 */
public final class RollbackInitTask extends TaskBootstrap {
    public RollbackInitTask(Application application, String name, boolean flag) {
        super(application, name, flag);
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        double rollbackRate = RemoteConfigHelper.getDouble(0.0, "safeCenter", "RollbackSDK");
        float grayValue = ConfigCenter.getConfig().getRandom();
        // Sampling gate: the SDK starts only if rollbackRate is strictly above grayValue, so the
        // default rate 0.0 keeps it off unless the random value is negative.
        if (rollbackRate <= grayValue) {
            AppLogger.info("RollBackTask return " + grayValue);
            return;
        }
        //logger
        RollbackLogCallback rollbackLogCallback = new RollbackLogCallback(grayValue, rollbackRate);
        //effectiveSecond
        long remoteLong = RemoteConfigHelper.getLong(86400L, "safeCenter", "RollbackSDK_effectiveSecond");
        Rollback.Companion rollbackGuard = Rollback.Companion;
        Application application = this.instance;
        // Remote config gives seconds, so the default 86400 becomes 86,400,000 ms.
        long effectiveMillis = remoteLong * 1000;
        rollbackGuard.getClass();
        String versionName = "";
        // The compare-and-set lets only the first caller in the process initialise MMKV, read the
        // version and create the instance; later runs do nothing here.
        if (Rollback.started.compareAndSet(false, true)) {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(application);
            }
            try {
                // If the package is not found, or versionName is null, the empty string is kept.
                versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (versionName == null) {
                versionName = "";
            }
            Rollback.logger = rollbackLogCallback;
            Rollback.instance = new Rollback(application, versionName, effectiveMillis);
        }
    }
}
