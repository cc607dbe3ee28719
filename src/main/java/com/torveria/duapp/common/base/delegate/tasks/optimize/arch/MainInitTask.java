/*
 * A startup task that sets static state for other modules and stores two font switches in
 * SharedPreferences. It builds the upload client and fills the large-screen black and white lists
 * from comma-separated remote strings. It installs the adapter error handler and the photo
 * viewer's listener table. It also records the screen size and whether the app is debuggable. Each
 * step reads remote config through RemoteConfigHelper and writes a static field or a preference,
 * so readers of those fields see these values only after onTaskRun has run.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.common.utils.FoldDisplayUtils;
import com.torveria.duapp.common.utils.AdapterExceptionHandler;
import com.torveria.duapp.libs.oss.utils.UploadUtilsV2;
import com.torveria.duapp.photoviewer.api.config.DefaultEventListenerImpl;
import com.torveria.duapp.photoviewer.api.config.SourceType;
import com.torveria.duapp.photoviewer.utils.ScreenMetricsHolder;

import java.util.Collections;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import app.config2.ConfigCenter;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;
import photoviewer.config.EventListenerFactory;
import photoviewer.config.EventListenerConfig;

/**
 * 主进程初始化任务: 上传组件、大屏黑白名单、图片查看器、屏幕信息与字体设置。
 */
public final class MainInitTask extends TaskBootstrap {
    public MainInitTask(Application application, String processName, boolean isMainProcess) {
        super(application, processName, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        // 大屏黑名单
        String largeScreenBlackList = RemoteConfigHelper.getString("large_screen_black_list", "black_list", "meizu18X");

        // The upload builder gets user info from AppUserInfoProvider and fetches tokens from the
        // given no-auth path. It logs through OssUploadLogger, which drops debug output.
        new UploadUtilsV2.Builder(new AppUserInfoProvider())
                .tokenApiPath("/api/v1/app/biz/oss-platform/sceneAppidMapping/app/noAuth/getTokenBySceneCode")
                .logger(new OssUploadLogger()).build();

        // Entries are appended to the shared list rather than replacing it, and an empty string
        // adds nothing. split keeps spaces, so "a,b" adds "a" and "b", while "a, b" adds "a" and "
        // b".
        if (!TextUtils.isEmpty(largeScreenBlackList)) {
            String[] blackListItems = largeScreenBlackList.split(","); // 按逗号分割
            Collections.addAll(FoldDisplayUtils.largeScreenBlackList, blackListItems);
        }

        // The white list defaults to empty, so without remote config nothing is added.
        String largeScreenWhiteList = RemoteConfigHelper.getString("large_screen_black_list", "white_list", "");
        if (!TextUtils.isEmpty(largeScreenWhiteList)) {
            String[] whiteListItems = largeScreenWhiteList.split(","); // 按逗号分割
            Collections.addAll(FoldDisplayUtils.largeScreenWhiteList, whiteListItems);
        }

        // The handler sits in a static field and replaces any handler assigned earlier.
        AdapterExceptionHandler.onException = new AdapterErrorHandler();

        // "ScaleImageView"/"recycleSafety" switched a static flag of the app's own build of
        // SubsamplingScaleImageView; the served library (3.10.0) has no such switch.

        Map eventListeners = MapsKt.mutableMapOf(TuplesKt.to(SourceType.Default.class, DefaultEventListenerImpl.class),
                TuplesKt.to(SourceType.SaveImgDialog.class, SaveImgEventListener.class));
        // Default sources get DefaultEventListenerImpl and save-image dialogs get
        // SaveImgEventListener. Both are stored statically with ImageUrlBuilder as the URL
        // builder.
        EventListenerFactory.config = new EventListenerConfig(new ImageUrlBuilder(), eventListeners);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // screenWidth always gets the longer side and screenHeight the shorter, whatever the
        // orientation. For example, a 1080x2400 portrait screen stores width 2400 and height 1080.
        if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
            ScreenMetricsHolder.screenHeight = displayMetrics.widthPixels;
            ScreenMetricsHolder.screenWidth = displayMetrics.heightPixels;
        }
        else {
            ScreenMetricsHolder.screenHeight = displayMetrics.heightPixels;
            ScreenMetricsHolder.screenWidth = displayMetrics.widthPixels;
        }
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        ScreenMetricsHolder.displayMetrics = instance.getResources().getDisplayMetrics();

        // The flag is cleared first so that a failure while reading the application info leaves it
        // false.
        ScreenMetricsHolder.enabled = false;
        try {
            ApplicationInfo applicationInfo = instance.getApplicationInfo();
            ScreenMetricsHolder.enabled = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception ey) {
        }

        // Example: with a remote rate of 0.3, a config random of 0.2 stores false and a random of
        // 0.5 stores true.
        double supportBlow14 = RemoteConfigHelper.getDouble(0.0d, "fontSettings", "supportBlow14");
        // True when this device's config random is at least the configured rate. With the default
        // 0.0, every device gives true.
        boolean onlySupportVivo14 = !(ConfigCenter.getConfig().getRandom() < supportBlow14);
        boolean enableFontSettings = RemoteConfigHelper.getBoolean("fontSettings", "enable_font_scale", true);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        instance.getSharedPreferences("fontSettings_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("onlySupportVivo14", onlySupportVivo14)
                .putBoolean("enableFontSettings", enableFontSettings).apply();

        AppLogger.tag("Typeface").info("enableFontScale:" + enableFontSettings + "  onlySupportVivo14:" + onlySupportVivo14);

        RemoteConfigHelper.getDouble(0.0d, "base_activity", "enableTableLog");
        RemoteConfigHelper.getDouble(1.0d, "base_activity", "enableHomePortrait");
        ConfigCenter.getConfig().getRandom();
        boolean isPreNougat = BaseActivity.isPreNougat;
        ConfigCenter.getConfig().getRandom();
    }
}
