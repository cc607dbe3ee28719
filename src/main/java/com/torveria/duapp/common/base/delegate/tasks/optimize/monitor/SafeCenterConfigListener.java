/*
 * Config module for the "safeCenter" key. Each applied value is passed, with the owning task's
 * version name, to AppStatusManager.updateSafeCenter, and then DuThreadPool.useScheduledPool is
 * refreshed from safeCenter.only_schedule (default true). The owner task supplies the Application
 * used to look up the version.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import app.config2.ConfigModule;
import app.crash.AppStatusManager;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.AppVersionInfo;

public final class SafeCenterConfigListener implements ConfigModule {
    public final SafeCenterInitTask owner;

    public SafeCenterConfigListener(SafeCenterInitTask safeCenterInitTask) {
        this.owner = safeCenterInitTask;
    }

    @Override
    public final String getName() {
        return "safeCenter";
    }

    @Override
    public final void applyValue(String str) {
        AppStatusManager.updateSafeCenter(str, AppVersionInfo.getVersionName(this.owner.instance));
        DuThreadPool.useScheduledPool = RemoteConfigHelper.getBoolean("safeCenter", "only_schedule", true);
    }
}
