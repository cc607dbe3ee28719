/*
 * A FileProvider subclass that the platform attaches during app startup. It records its authority
 * in ProviderConfig and initialises the update SDK's shared globals.
 */
package com.torveria.duapp.libs.update;

import android.app.Application;
import android.content.Context;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import app.dialog.util.ActivityStack;
import app.update.ProviderConfig;

import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;

public class UpdateInstallProvider extends FileProvider {

    @Override
    public final void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // InstallHandler hands packages out under this provider's authority.
        ProviderConfig.authority = info.authority;
        //升级SDK 前置自动初始化
        ActivityStack activityStack = ActivityStack.INSTANCE;
        // The application context is used for the lifecycle registration and for both stored
        // contexts, so none of them holds an activity.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(activityStack);
        activityStack.context = context.getApplicationContext();
        WidgetGlobal.application = application;
    }
}
