/*
 * Starts an on-demand update check when a network response asks for one. handleResponse takes the
 * request path and the response's msg field and hands them to startUpgrade. startUpgrade runs only
 * in the main process, passes only when enabled is set and the static lastCheckTime throttle
 * allows it, shows msg as a toast, and needs a live current activity not already marked in
 * upgradingActivities. It then builds a LocalUpdateConfig, wraps it for tracing, records
 * currentRequest and starts UpdateManager.
 */
package com.torveria.duapp.common.helper.update;

import android.app.Activity;

import app.debug.EnvFlags;
import app.dialog.util.ActivityStack;
import app.dialog.util.LocalUpdateConfig;
import app.dialog.util.TraceUpdateConfig;
import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.utils.ToastUtils;
import crash.CrashUtils;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.Request;
import org.json.JSONObject;
import app.update.UpdateManager;
import app.log2.AppLogger;

/**
 * description: 检查监听客户端
 */
public final class DuUpdateCompatClient {

    /**
     * 开关，开启后才会进行校验
     */
    public static boolean enabled = false;
    /**
     * 最小触发间隔
     */
    public static long intervalMillis = 20000;
    public static double ratio = 1.0;
    /**
     * Wall-clock time of the last call that passed the throttle; the initial 0 lets the first
     * enabled call through.
     */
    public static long lastCheckTime = 0;
    public static UpdateListener currentRequest;
    /**
     * Keyed by an activity's hashCode with Boolean values; a true entry for the current activity
     * blocks a new start.
     */
    public static final ConcurrentHashMap upgradingActivities = new ConcurrentHashMap();

    public static void handleResponse(Request request, String httpResponse) {
        try {
            JSONObject result = new JSONObject(httpResponse);
            startUpgrade(request.url().encodedPath(), result.optString("msg", ""));
        } catch (Exception e) {
            // Any failure, such as a body that is not JSON, is logged and swallowed, so no upgrade
            // starts.
            AppLogger.tag("DuUpdateCompatClient").error(e);
        }
    }

    public static void startUpgrade(String url, String msg) {
        if (!CrashUtils.isMainProcess()) {
            return;
        }
        AppLogger.tag("DuUpdateCompatClient").i("接口 %s, 状态码 %s 触发校验", url, 486);
        // Example with intervalMillis 20000: a pass at t=100000 sets lastCheckTime, a call at
        // t=115000 gives 15000, which is not above 20000, so it stops, and a call at t=121000
        // passes. Rejected calls do not move lastCheckTime.
        boolean shouldUpgrade = enabled && System.currentTimeMillis() - lastCheckTime > intervalMillis;
        if (shouldUpgrade) {
            lastCheckTime = System.currentTimeMillis();
        }

        if (!shouldUpgrade) {
            AppLogger.tag("DuUpdateCompatClient").i("开关 %s, 触发间隔 %s 校验不通过, 升级中断", enabled, intervalMillis);
            return;
        }

        // The toast is shown before the activity checks below, so it appears even when the upgrade
        // stops there; EnvFlags only adds a prefix.
        if (EnvFlags.enabled) {
            ToastUtils.showToast("系统提示:" + msg);
        } else {
            ToastUtils.showToast(msg);
        }
        Activity activity = ActivityStack.INSTANCE.currentActivity();

        if (!SafetyUtil.isActivityAlive(activity)) {
            AppLogger.tag("DuUpdateCompatClient").i("当前不存在activity, 升级中断 ");
            return;
        }

        Activity currentActivity = ActivityStack.INSTANCE.currentActivity();
        if (currentActivity != null) {
            // get on a missing key returns null, hence the null check before unboxing the Boolean.
            if (upgradingActivities.get(currentActivity.hashCode()) != null &&
                    (Boolean) upgradingActivities.get(currentActivity.hashCode())) {
                AppLogger.tag("DuUpdateCompatClient").i("当前存在升级任务, 升级中断 %s", upgradingActivities.toString());
                return;
            }
        }
        AppLogger.tag("DuUpdateCompatClient").i("开始调用升级接口");
        LocalUpdateConfig config = buildUpgradeConfig();
        TraceUpdateConfig traceUpdateConfig = new TraceUpdateConfig(config);
        // The trace wrapper gets its own callback, separate from the config's
        // BackgroundDownloadStrategy and DefaultUpdateCallback.
        traceUpdateConfig.traceHolder.callback = new UpdateCallback2(traceUpdateConfig, false, false, new DefaultSourceNameProvider());
        // traceId falls back to "" when the store holds none.
        String traceId = config.createConfigStore().get("traceId", "");
        currentRequest = new UpdateCompatInfo(traceId, url);
        UpdateManager.getInstance().start(traceUpdateConfig);
    }

    /**
     * Builds a fresh config on each call. One DefaultSourceNameProvider is shared by the dialog
     * provider, plugin and notifier, and background download is turned off through the strategy's
     * constructor flag.
     */
    public static LocalUpdateConfig buildUpgradeConfig() {
        DefaultSourceNameProvider provider = new DefaultSourceNameProvider();
        LocalUpdateConfig localUpdateConfig = new LocalUpdateConfig();
        localUpdateConfig.silentUpdate = new BackgroundDownloadStrategy(false);
        localUpdateConfig.callback = new DefaultUpdateCallback();
        localUpdateConfig.task = UpdateRequestTask.class;
        localUpdateConfig.dialogProvider = new InstallDialogProvider(provider);
        localUpdateConfig.parser = new UpdateParser();
        localUpdateConfig.globalFilter = new Md5CheckPredicate();
        localUpdateConfig.responseParser = new UpdateResponseParser();
        localUpdateConfig.plugin = new UpdatePlugin(provider);
        localUpdateConfig.fetcher = UpdateInfoRequestTask.class;
        localUpdateConfig.executor = DuThreadPool.threadPool;
        localUpdateConfig.notifier = new UpdateDialogNotifier(false, provider);
        return localUpdateConfig;
    }


    public @interface UpdateType {
    }

    public interface UpdateListener {
    }
}
