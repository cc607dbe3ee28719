/*
 * Config listener that rereads fix_class_notfound_unmarshalling_rate on each change and turns the
 * class-not-found fix off when that rate is negative. CrashPreProtectionTask registers it after
 * enabling that fix.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.BundleClassLoaderFixer;
import app.config2.ConfigModule;

public final class CrashPreConfigModule implements ConfigModule {

    public final CrashPreProtectionTask task;

    public CrashPreConfigModule(CrashPreProtectionTask task) {
        this.task = task;
    }

    @Override
    public final String getName() {
        return "CrashPreProtection";
    }

    @Override
    public final void applyValue(String s) {
        // 判断是否停止fixClassNotFound
        if (RemoteConfigHelper.getDouble(0, "CrashPreProtection", "fix_class_notfound_unmarshalling_rate") < 0) {
            task.logger.info("fixClassNotFoundWhenUnmarshalling disabled: onConfigChange");
            BundleClassLoaderFixer.INSTANCE.enabled = false;
        }
    }
}
