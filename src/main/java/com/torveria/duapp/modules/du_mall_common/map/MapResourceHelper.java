/*
 * Static helpers for the map page: an error-level tagged logger, a check for whether the map
 * engine native library is already present in the app's files directory under either the 32-bit or
 * 64-bit loader folder, and a starter that runs the resource load in an activity's lifecycle
 * coroutine scope.
 */
package com.torveria.duapp.modules.du_mall_common.map;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;



import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.log2.AppLogger;

public final class MapResourceHelper {

    public static final void logMessage(String msg) {
        // Logs at error level with a fixed page prefix joined in front of msg; MapSoLoadListener
        // uses it to record load progress.
        AppLogger.tag("MapResourceDownloadHelper").error("定位地址页 -> ".concat(msg));
    }

    /**
     * libtxmapengine.so 文件是否已经安装到本地
     */
    public static boolean isSoInstalled(Context context) {
        final String so32Dir = "/soloader/libtxmapengine.so";
        final String so64Dir = "/soloader_x64/libtxmapengine.so";
        String absolutePath = context.getFilesDir().getAbsolutePath();
        File file32 = new File(absolutePath + so32Dir);
        File file64 = new File(absolutePath + so64Dir);
        return file32.exists() || file64.exists();
    }

    /**
     * 加载地图必要资源
     */
    public static void loadMapResource(@NotNull final Context context, @NotNull final MapLoadCallback container) {
        ComponentActivity activity = null;
        if (context instanceof ComponentActivity) {
            activity = (ComponentActivity) context;
        }
        // When context is not a ComponentActivity, or no lifecycle or scope is obtained, nothing
        // is launched and container is never called from here.
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            if (lifecycle != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(
                        lifecycle
                );
                if (lifecycleScope != null) {
                    MapResourceLoad.launchMapResourceLoad(lifecycleScope, context, container);
                }
            }
        }
    }

}
