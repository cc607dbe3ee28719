package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import app.debug.EnvFlags;
import app.diskcache.CacheConfig;
import app.diskcache.CacheManager;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "TASK_DISK_CACHE": opens the JSON disk cache (CacheManager), which reads and writes
 * nothing before it has a config. Entries do not expire; debug builds log its reads.
 */
public final class DiskCacheInitTask extends TaskBootstrap {

    public DiskCacheInitTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        CacheConfig config = new CacheConfig();
        config.enabled = true;
        config.context = instance;
        config.dirName = "disk_cache";
        config.version = 1;
        config.expireTime = 0L;
        config.debug = EnvFlags.enabled;
        CacheManager.init(config);
    }
}
