/*
 * Declares what a Hawk host must provide: surface creation, access to its module manager and
 * bundle model, and a hook for each Activity lifecycle step.
 */
package com.torveria.duapp.hawk.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torveria.duapp.hawk.common.HawkSurface;
import com.torveria.duapp.hawk.model.HawkBundleModel;
import com.torveria.duapp.hawk.modules.ModuleManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hawk 宿主能力声明，向外暴露 activity 生命周期及 surface 管理
 */
public interface HawkHost {

    @NotNull
    HawkSurface createSurface(@NotNull Context context, @NotNull Bundle bundle);

    void onActivityStart(@NotNull Activity activity);

    /**
     * Both this and getBundleModel may return null, so callers must check the result.
     */
    @Nullable
    ModuleManager getModuleManager();

    void onActivityStop(@NotNull Activity activity);

    @Nullable
    HawkBundleModel getBundleModel();

    void onActivityResume(@NotNull Activity activity);

    void onActivityDestroy(@NotNull Activity activity);

    /**
     * Unlike the other lifecycle hooks, pause receives no Activity.
     */
    void onActivityPause();

    void onActivityCreate(@NotNull Activity activity);
}
