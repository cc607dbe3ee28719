package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.memory.DeviceInfo;
import app.rom.RomUtils;
import app.task2.TaskBootstrap;
import com.torveria.duapp.common.base.delegate.cdnfallback.MultiCdnFallbackManager;
import logging.Logger2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import app.debug.EnvFlags;

public final class WebViewVersionTask extends TaskBootstrap {

    public WebViewVersionTask(Application instance, String name, boolean debug) {
        super(instance, name, debug);
    }

    /**
     * The app's key with the config center and the monitoring services: the debug key in debug
     * builds.
     */
    public static String getAppKey() {
        return EnvFlags.enabled ? "YOUR_DEBUG_APP_KEY" : "YOUR_RELEASE_APP_KEY";
    }

    @Override
    @NonNull
    public final String[] executeProcess() {
        // The task runs only in the main process and its ":plugin" process.
        return new String[]{"com.melnetec.seller", "com.melnetec.seller:plugin"};
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        RomUtils.getRomType();
        Context instance = this.instance;
        ArrayList<String> versions = new ArrayList<>();
        if (instance != null) {
            PackageManager packageManager = instance.getPackageManager();
            ArrayList<String> packageList = new ArrayList<>();
            // Candidate WebView packages. Vendor packages are added only for matching brands,
            // compared case-insensitively.
            packageList.add("com.google.android.webview");
            packageList.add("com.android.webview");
            String brand = Build.BRAND;
            if ("xiaomi".equalsIgnoreCase(brand) || "redmi".equalsIgnoreCase(brand)) {
                packageList.add("com.mi.webkit.core");
            }

            if ("huawei".equalsIgnoreCase(brand) || "HONOR".equalsIgnoreCase(brand)) {
                packageList.add("com.huawei.webview");
            }

            if (packageManager != null) {
                for (String packageName : packageList) {
                    try {
                        PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                        if (info != null) {
                            // Entries look like "com.android.webview-1.0". Packages that are not
                            // installed throw NameNotFoundException and are skipped.
                            versions.add(packageName + "-" + info.versionName);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Stored as the list's toString, for example "[com.android.webview-1.0]", or "[]" when
            // none is found.
            DeviceInfo.emptyValue = versions.toString();
            Logger2.tag("webview").i(DeviceInfo.emptyValue);
        }
        // This runs even when the context is null.
        MultiCdnFallbackManager.INSTANCE.init();
    }
}
