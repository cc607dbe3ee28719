/*
 * Startup task that, when sampled in, configures and installs Robust patching, decides fast-fix
 * support, and then reports startup timings held in the HostBackupMonitor singleton. onTaskRun
 * fills monitor fields, builds a PatchConfig, wires up PatchManager, tracking and launch tracking,
 * and starts a cold-start patch. Afterwards it posts a DelayedUploadRunnable on the main-thread
 * Handler. tryUploadEnsureComplete uploads once four monitor fields are non-zero or max has
 * reached timeout, and otherwise posts a retry. uploadHostBackupMonitor sends the report through
 * up to two sampled channels.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.meituan.robust.register.IPatchErrorCallback;
import com.meituan.robust.utils.RobustErrorRegister;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.robustplus.core.ConfigService;
import com.torveria.duapp.libs.robustplus.core.FetchService;
import com.torveria.duapp.libs.robustplus.core.safemode.SafeModeService;
import com.torveria.duapp.libs.robustplus.core.track.SafeLogClient;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;
import com.torveria.duapp.libs.robustplus.fastfix.api.RobustFunctionBridge;
import com.torveria.duapp.libs.robustplus.helper.FilePaths;
import com.torveria.duapp.libs.robustplus.model.Version;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.RobustFinallyPathGetter;
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletListCallbackAdapter;

import app.log2.AppLogger;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import hotfix.FunctionFixCallback;
import hotfix.NetworkFixInterceptor;
import app.log3.LogState;
import patch.robust.PatchConfig;
import patch.robust.PatchManager;
import app.patch.PatchErrorReporter;
import app.patch.PatchSwitch;
import app.patch.RobustConfigMatcher;
import app.patch.RobustPatchLogger;
import app.robust.monitor.FileUtil2;
import app.robust.monitor.HostBackupMonitor;
import app.robust.monitor.LaunchConfig;
import app.robust.monitor.LaunchTracker;
import app.robust.monitor.NetworkUtil;
import app.robust.monitor.RobustLog;
import app.router.ServiceLocator;
import app.startup2.AppStartupTracker;
import app.task2.TaskBootstrap;

import java.util.HashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * robust热更新初始化
 */
public final class RobustInitTask extends TaskBootstrap {

    /**
     * 主线程
     */
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RobustInitTask(@NotNull Application application) {
        super(application, "TASK_Robust", false);
    }

    /**
     * Serialises the monitor report, plus the time waited, to JSON and sends it through each
     * channel whose remote rate is at least ConfigCenter's random value, so either, both or
     * neither channel may fire.
     */
    public static void uploadHostBackupMonitor(long totalDelayMillis) {
        try {
            HostBackupMonitor instance = HostBackupMonitor.INSTANCE;
            HashMap<String, String> data = instance.buildReport();
            data.put("totalDelayMillis", String.valueOf(totalDelayMillis));
            HashMap<String, String> uploadMap = new HashMap<>();
            String text = GsonUtils.toJson(data);

            // With the default 1.0, this channel fires whenever the random value is at most 1.0.
            double uploadModeBmRate = RemoteConfigHelper.getDouble(1.0, "hotfix", "HostBackupMonitorUpload_mode_bm2");
            if (uploadModeBmRate >= ConfigCenter.getConfig().getRandom()) {
                uploadMap.put("String1", "HostBackupMonitor");
                uploadMap.put("String2", ServiceLocator.getAccountService().isUserLogin() ? "1" : "2");
                uploadMap.put("String3", text);
                uploadMap.put("String4", HostBackupMonitor.sessionUuid);
                uploadMap.put("String5", "3");
                AppLogger.tag("RobustTask").info("upload with bm");
                BM.app().send("HostBackupMonitor", uploadMap);
            }

            // With the default -1.0, this channel fires only for a random value at or below -1.0.
            // uploadMap is reused, so when both channels fire the SafeLogClient map also carries
            // String1 to String5.
            double uploadModeSafeLogRate = RemoteConfigHelper.getDouble(-1.0, "hotfix", "HostBackupMonitorUpload_mode_safe_log2");
            if (uploadModeSafeLogRate >= ConfigCenter.getConfig().getRandom()) {
                uploadMap.put("id", "HostBackupMonitor");
                uploadMap.put("isUserLogin", ServiceLocator.getAccountService().isUserLogin() ? "1" : "2");
                uploadMap.put("msg", text);
                uploadMap.put("c_String4", HostBackupMonitor.sessionUuid);
                uploadMap.put("c_String5", "3");
                AppLogger.tag("RobustTask").info("upload with SafeLogClient");
                SafeLogClient.uploadLogAsync(uploadMap);
            }
            AppLogger.tag("RobustTask").info("HostBackupMonitor upload2 uploadModeBmRate: %s, uploadModeSafeLogRate: %s, data: %s", uploadModeBmRate, uploadModeSafeLogRate, text);
        } catch (Throwable throwable) {
            AppLogger.tag("RobustTask").error("HostBackupMonitorUploadTask upload err2: " + throwable.getMessage(), null);
        }
    }

    /**
     * Chooses between uploading now and waiting longer: max is the time already waited and timeout
     * is the cap on that wait.
     */
    public final void tryUploadEnsureComplete(long delayMillis, long max, long timeout) {
        try {
            HostBackupMonitor instance = HostBackupMonitor.INSTANCE;
            // Re-read on every attempt, so a launch that finishes between retries is picked up.
            instance.appLaunchFinishTime = AppStartupTracker.startupMetric.getAppLaunchFinishTime();

            // Zero means a field has not been recorded yet; onTaskRun writes 1 or 2 into
            // robustDuNetEnableStatus, so that field turns non-zero once init reaches that step.
            boolean notReady = instance.robustDuNetEnableStatus == 0
                    || instance.dwOkHttpTaskStartInitStatus == 0
                    || instance.robustFinalReqStatus == 0
                    || instance.appLaunchFinishTime == 0;
            // Example with the defaults: the first attempt has max 1000 and timeout 10000, which
            // is not reached; a call whose max is 10000 or more uploads even while fields are
            // still zero.
            boolean timeoutReached = max >= timeout;
            AppLogger.tag("RobustTask").info("tryUploadEnsureComplete2 delayMillis: %s, max: %s, timeout: %s, HostBackupMonitor: %s", delayMillis, max, timeoutReached, instance.toString());
            // Retry path: an IdUploadListener carrying the same delay, max and timeout is posted
            // after delayMillis, and the method returns without uploading.
            if (notReady && !timeoutReached) {
                mainHandler.postDelayed(new IdUploadListener(this, delayMillis, max, timeout), delayMillis);
                return;
            }
            // Reached when all four fields are set or the timeout is hit; max is sent as
            // totalDelayMillis.
            uploadHostBackupMonitor(max);
        } catch (Throwable throwable) {
            AppLogger.tag("RobustTask").error("HostBackupMonitorUploadTask tryUploadEnsureComplete err2: " + throwable.getMessage(), null);
        }
    }

    @NotNull
    @Override
    public final String[] executeProcess() {
        return new String[]{
                "com.melnetec.seller",
                "com.melnetec.seller:plugin",
        };
    }

    @Override
    public final void onTaskRun(@NotNull String processName) {
        // The gate defaults to 1.0 in debug or verbose builds and to 0.0 otherwise. The comparison
        // is strict, so a rate equal to the random value skips init, and the 0.0 default runs only
        // for a negative random value.
        double enable_flavor_google = RemoteConfigHelper.getDouble(EnvFlags.enabled || EnvFlags.verbose ? 1.0 : 0.0, "hotfix", "enable_flavor_google");
        if (enable_flavor_google > ConfigCenter.getConfig().getRandom()) {
            // Monitor setup has its own try, so a failure here is logged and patch init still goes
            // ahead.
            try {
                HostBackupMonitor instance = HostBackupMonitor.INSTANCE;
                instance.startTimeStamp = BaseApplication.getInstance().appStartTime;
                // In debug builds the launch start is the application start time; otherwise it
                // comes from the startup tracker.
                instance.appLaunchStartMillis = EnvFlags.enabled ? BaseApplication.getInstance().appStartTime : AppStartupTracker.startupMetric.getAppLaunchStartTime();
                instance.privacyDialogShowStatus = 1;
                String businessId = ApmHelper.businessId;
                instance.privacyDialogShowTime = -1L;
                instance.privacyDialogApprovedTime = -1L;
                instance.appStartup523OptimizeEnableStatus = OptimizedApplication.hypnosEnabled ? 1 : 2;
                instance.robustInitStartMillis = System.currentTimeMillis();
            } catch (Throwable throwable) {
                AppLogger.tag("RobustTask").error("robust before error", throwable);
            }
            FetchService.setFixDeviceModelEnable(
                    RemoteConfigHelper.getBoolean("hotfix", "fixDeviceModelEnable", true)
            );

            Application robustTaskApplication = this.instance;

            RobustConfigMatcher robustConfigMatcher = new RobustConfigMatcher(robustTaskApplication);


            // init robust
            AppLogger.tag("robust").info("robust init start");

            // Defaults to 1.0 with a strict greater-than test. The result is stored as 1 for
            // enabled and 2 for disabled, never 0, which is the value tryUploadEnsureComplete
            // treats as not ready.
            double dwNetRate = RemoteConfigHelper.getDouble(1.0, "hotfix", "enable_dw_net2");
            boolean enable_dw_net = dwNetRate > ConfigCenter.getConfig().getRandom();
            NetworkUtil.dwOkHttpEnabled = enable_dw_net;
            HostBackupMonitor.INSTANCE.robustDuNetEnableStatus = enable_dw_net ? 1 : 2;
            RobustLog.logError("duNetEnabled: " + enable_dw_net);
            String buildNumberSuffix = "0";
            try {
                String buildNumber = ApmHelper.getBuildNumber(robustTaskApplication);
                // Keeps the part after the last dot, so 1.2.345 gives 345. With no dot the whole
                // string is kept, and any failure leaves the suffix at 0.
                buildNumberSuffix = buildNumber.substring(buildNumber.lastIndexOf('.') + 1);
            } catch (Throwable error) {
                AppLogger.tag("user_ign").warn("buildNumber读取失败", error);
            }

            // patchKey is the build suffix, and both enabled and the key choice follow EnvFlags;
            // startTime and timeout feed ConfigService's fetch intervals below.
            PatchConfig patchConfig = new PatchConfig();
            patchConfig.application = robustConfigMatcher.getApplication();
            patchConfig.patchKey = buildNumberSuffix;
            boolean isDebugProfile = EnvFlags.enabled;
            patchConfig.enabled = isDebugProfile;
            patchConfig.processName = "com.torveria.duapp";
            patchConfig.patchVersion = isDebugProfile ? "YOUR_ROBUST_DEV_APP_KEY" : "YOUR_ROBUST_PROD_APP_KEY";
            patchConfig.debug = true;
            patchConfig.robustEnabled = true;
            patchConfig.startTime = 10000L;
            patchConfig.timeout = 30000L;
            patchConfig.errorCallback = new PatchErrorReporter();
            RobustPatchLogger patchLogger = new RobustPatchLogger();

            patchConfig.pathGetter = new RobustFinallyPathGetter(robustConfigMatcher);

            PatchManager patchManager = new PatchManager();
            if (!patchConfig.debug) {
                PatchManager.debugMode = false;
                RobustLog.logListener = patchLogger;
                WidgetGlobal.application = patchConfig.application;
                String widgetVersion = patchConfig.patchVersion;
                String widgetKey = patchConfig.patchKey;

                SafeLogClient.getInstance().init(patchConfig.application, widgetVersion, widgetKey, patchConfig.enabled);
                SafeLogClient.uploadLog(TrackService.generateMap(patchConfig.application, false, null, 1, "0"));
            } else {
                // Either null value logs a message and skips the whole install, and
                // patchManager.config is not assigned in this branch.
                String appKey = patchConfig.patchVersion;
                if (appKey == null) {
                    RobustLog.logMessage("appKey is null");
                } else if (patchConfig.processName == null) {
                    RobustLog.logMessage("patchPackagePrefix is null");
                } else {
                    PatchManager.debugMode = true;
                    Application application = patchConfig.application;
                    patchManager.application = application;
                    RobustLog.logListener = patchLogger;
                    patchManager.installVersion = appKey;
                    FileUtil2.fetchAndroidId(application);
                    // This config is read back after the branch to decide the cold start, so if it
                    // stays null no patch starts.
                    patchManager.config = patchConfig;
                    PatchManager.enabledFlag = patchConfig.robustEnabled;
                    FilePaths.initRootDir(application);
                    String patchKey = patchConfig.patchKey;
                    IPatchErrorCallback iPatchErrorCallback = patchConfig.errorCallback;
                    // The global patch error callback is replaced only when one was supplied; a
                    // null leaves the registered one in place.
                    if (iPatchErrorCallback != null) {
                        RobustErrorRegister.patchErrorCallback = iPatchErrorCallback;
                    }
                    Version.init(application, patchKey, null);
                    ConfigService.setEnable(patchConfig.debug);
                    // startTime 10000 and timeout 30000 from above become the fetch interval and
                    // the interval passed to setSafeFetchInterval.
                    ConfigService.setFetchInterval(patchConfig.startTime);
                    ConfigService.setSafeFetchInterval(patchConfig.timeout);
                    WidgetGlobal.application = patchConfig.application;
                    TrackService.init(application, patchConfig.patchVersion, patchConfig.patchKey, patchConfig.enabled, 0.001f);
                    FetchService.isDev = patchConfig.enabled;
                    new SafeModeService().init(application, patchConfig);
                    // The tracker starts with the current time as the last activity time and gets
                    // patchManager wrapped in a WalletListCallbackAdapter.
                    LaunchConfig launchConfig = new LaunchConfig();
                    launchConfig.lastActivityTime = System.currentTimeMillis();
                    //注册监听打开:
                    application.registerActivityLifecycleCallbacks(new LaunchTracker(launchConfig, new WalletListCallbackAdapter(patchManager)));
                }
            }
            PatchConfig config = patchManager.config;
            boolean startPatch = false;
            // A cold-start patch runs only when a config with debug set is present, and its start
            // time is recorded for the monitor first.
            if (config != null && config.debug) {
                PatchManager.isColdStart = true;
                RobustLog.log("cold start");
                HostBackupMonitor.INSTANCE.robustColdStartMillis = System.currentTimeMillis();

                startPatch = true;
            }
            if (startPatch) {
                patchManager.startPatch();
            }
            // Fast-fix rollout: a value of 1.0 or more always enables it. Otherwise a random int
            // from 0 to 100 inclusive is drawn and fast fix is kept when value×100 is at least
            // that int, so 0.3 enables it for 31 of 101 draws and 0.0 only for a draw of 0.
            double doubleValue = RemoteConfigHelper.getDouble(1.0, "hotfix", "range_7.0");
            if (doubleValue >= 1.0d) {
                PatchSwitch.enabled = true;

            } else {
                int random = RangesKt.random(new IntRange(0, 100), Random.Default);
                AppLogger.tag("robust").info("range = " + doubleValue + "; random = " + random);
                PatchSwitch.enabled = doubleValue * ((double) 100) >= ((double) random);
            }
            // When enabled, LogState is switched on with a NetworkFixInterceptor as its sink, and
            // RobustFunctionBridge gets a FunctionFixCallback.
            if (PatchSwitch.enabled) {
                //init fastFix
                NetworkFixInterceptor networkFixInterceptor = new NetworkFixInterceptor();
                LogState.enabled = true;
                LogState.sink = networkFixInterceptor;
                RobustFunctionBridge.delegate = new FunctionFixCallback();
                AppLogger.tag("robust").info("fast fix support enabled");
            } else {
                AppLogger.tag("robust").info("fast fix support disabled");

            }

            //后置统计
            try {
                // The finish time is recorded before sampling, so it is set even when the upload
                // is skipped.
                HostBackupMonitor.INSTANCE.robustInitFinishMillis = System.currentTimeMillis();
                double uploadRate = RemoteConfigHelper.getDouble(1.0, "hotfix", "HostBackupMonitorUpload_rate2");

                /*
                robust初始化完成后，收拢统计
                 */
                if (uploadRate < ConfigCenter.getConfig().getRandom()) {
                    AppLogger.tag("RobustTask").debug("HostBackupMonitorUpload disabled2 (rate)");
                    // Returning here skips only the scheduled upload; patch setup has already
                    // finished.
                    return;
                }
                // Defaults: the first attempt comes after 1000 ms, and waiting stops at 10000 ms
                // in total.
                long delayMillis = RemoteConfigHelper.getLong(1000L, "hotfix", "HostBackupMonitorUpload_delayMillis");
                long maxMillis = RemoteConfigHelper.getLong(10000L, "hotfix", "HostBackupMonitorUpload_maxMillis");
                mainHandler.postDelayed(new DelayedUploadRunnable(this, delayMillis, maxMillis), delayMillis);
            } catch (Throwable throwable) {
                // A failure in this stage is logged and does not undo the patch setup.
                AppLogger.tag("RobustTask").error("robust after error", throwable);
            }
        } else {
            AppLogger.tag("robust").debug("robust disabled (google)");
        }
    }
}
