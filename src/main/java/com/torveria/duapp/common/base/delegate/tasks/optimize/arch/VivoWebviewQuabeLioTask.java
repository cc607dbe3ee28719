/*
 * Startup task that registers activity lifecycle callbacks and, on matching devices, uses
 * reflection to patch two static fields of a system content-catcher class, under a remote
 * safeCenter mode. In the :ar process only ActivityStack is registered; other processes also get
 * grayscale, lifecycle tracking and, last of all, GPU info callbacks.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.torveria.duapp.common.base.delegate.utils.GpuInfoLifecycleCallback;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import app.dialog.util.ActivityStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import appinfo.AppInfoUtils;
import app.debug.EnvFlags;
import app.grayscale.ActivityLifecycleTracker;
import app.grayscale.GrayscaleLifecycleCallbacks;
import logging.Logger2;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/// <summary>
/// vivo webview套壳
/// </summary>
public final class VivoWebviewQuabeLioTask extends TaskBootstrap {
    /**
     * Picks the dev key when EnvFlags.enabled is set and the prod key otherwise.
     */
    public static String getAppKey() {
        return EnvFlags.enabled
                ? "YOUR_DEV_APP_KEY"
                : "YOUR_PROD_APP_KEY";
    }

    public VivoWebviewQuabeLioTask(Application application, String name, boolean flag) {
        super(application, name, flag);
    }

    @NotNull
    @Override
    public final String[] executeProcess() {
        // Lists the main, :plugin and :ar processes; onTaskRun handles :ar separately.
        return new String[]{
                "com.melnetec.seller",
                "com.melnetec.seller:plugin",
                "com.melnetec.seller:ar",
        };
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        // Checks the actual process name, not the processName argument, and returns early so :ar
        // gets only ActivityStack.
        if ("com.melnetec.seller:ar".equals(AppInfoUtils.getProcessName(this.instance))) {
            this.instance.registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
            return;
        }
        this.instance.registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        this.instance.registerActivityLifecycleCallbacks(new GrayscaleLifecycleCallbacks());
        this.instance.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // Mode defaults to 2. Zero or less skips the patch, 2 patches any catcher version, and any
        // other positive value patches only version 8.4.3.0.
        int quabeLioMode = RemoteConfigHelper.getInt(2, "safeCenter", "vivoWebviewCrash");
        Context context = this.instance;
        // The patch also needs Build.BRAND to match the brand string case-insensitively and an API
        // level of 29 or higher.
        if (quabeLioMode > 0 && "vivo".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT >= 29) {
            try {
                // getPackageInfo throws when the package is absent; the outer catch logs that and
                // skips both field patches.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.vivo.contentcatcher", 0);
                if ("8.4.3.0".equals(packageInfo.versionName) || quabeLioMode == 2) {
                    Method getDeclaredFieldMethod = Class.class.getDeclaredMethod("getDeclaredField", String.class);

                    Class<?> factoryClass = Class.forName("vivo.contentcatcher.ViewAnalyzerFactory");
                    // Each field has its own try, so a failure on CONTENT_CATCHER_ID still lets
                    // sViewAnalyzerClzz be set.
                    try {
                        Field field = (Field) getDeclaredFieldMethod.invoke(factoryClass, "CONTENT_CATCHER_ID");
                        field.setAccessible(true);
                        field.setInt(null, -1);
                        Logger2.tag("contentcatcher").info("hook success " + field.getInt(null) + "  " + packageInfo.versionName);
                    } catch (Exception e) {
                        Logger2.tag("contentcatcher").error(e);
                    }

                    try {
                        Field field = (Field) getDeclaredFieldMethod.invoke(factoryClass, "sViewAnalyzerClzz");
                        field.setAccessible(true);
                        // This is a static field, so null is the target, and it is set to the
                        // factory class itself.
                        field.set(null, factoryClass);
                        Logger2.tag("contentcatcher").info("hook success " + field.get(null));
                    } catch (Exception e) {
                        Logger2.tag("contentcatcher").error(e);
                    }
                }
            } catch (Exception e) {
                Logger2.tag("contentcatcher").error(e);
            }
        }
        // Registered whether or not the patch was applied, but never in the :ar process.
        this.instance.registerActivityLifecycleCallbacks(new GpuInfoLifecycleCallback(this.instance));
    }
}
