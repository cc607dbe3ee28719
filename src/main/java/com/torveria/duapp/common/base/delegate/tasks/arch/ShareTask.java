package com.torveria.duapp.common.base.delegate.tasks.arch;

import android.app.Application;

import com.torveria.duapp.modules.share.ShareGlobals;

import app.task2.TaskBootstrap;
import share.config.ShareConfig;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "ShareTask": hands the share module its application context, which it needs for dp
 * conversion and the clipboard before any share dialog opens, and gives the WeChat targets the app id that the WeChat
 * helpers read from them (the one WeChat app id that the code names).
 */
public final class ShareTask extends TaskBootstrap {

    public ShareTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        ShareGlobals.appContext = instance;
        ShareConfig.setShareUrl("YOUR_WECHAT_APP_ID");
    }
}
