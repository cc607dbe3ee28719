package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import appinfo.AppInfoUtils;
import app.adapter.AppConfigAdapter;
import app.adapter.AppLogAdapter;
import app.adapter.AppOkhttpAdapter;
import app.adapter.AppSpAdapter;
import app.adapter.AppThreadAdapter;
import app.adapter.AppUiAdapter;
import app.debug.EnvFlags;
import app.task2.TaskBootstrap;

import com.torveria.duapp.libs.fenriria.Fenriria;

import org.jetbrains.annotations.NotNull;

/**
 * Sets up the native-library loader (Fenriria) with the app's channel and key, once the downloader
 * (TASK_DU_PUMP) and the request client (TASK_RESTCLIENT) are ready; debug builds log it.
 */
public final class FenririaInitTask extends TaskBootstrap {

    public FenririaInitTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        Fenriria.Companion.setAdapter(new AppLogAdapter(), new AppUiAdapter(), new AppSpAdapter(), new AppThreadAdapter(),
                new AppOkhttpAdapter(), new AppConfigAdapter());
        Fenriria.Companion.init(instance, AppInfoUtils.getChannel(instance), WebViewVersionTask.getAppKey(),
                EnvFlags.enabled);
    }
}
