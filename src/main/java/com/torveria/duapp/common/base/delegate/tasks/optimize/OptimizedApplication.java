/*
 * Runs app startup for a wrapped Application. The constructor reads a per-version shield value
 * from the "achilles" preferences. performLaunchInit runs once, guarded by launchInitDone, and in
 * order it configures the config center and the logger, re-checks the cached android id, decides
 * the static flags webLaterInitAllowed and hypnosEnabled, and sets launchType by walking the main
 * looper's pending messages. It then builds a named dependency graph of init tasks, picks a
 * later-init mode and starts the graph through a LightingManager. attachBaseContext and onCreate
 * hand their work to ASpeedAspect through prebuilt join points.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;

import appdelegate.DelegateApplication;
import lighting2.LogcatLightingLogger;

import appinfo.AppInfoUtils;

import app.init.AppInitTask;
import app.init.CompatHookTask;
import app.init.ComponentCallbacksHandler;
import app.init.ConfigCenterEnvProvider;
import app.init.ConfigCenterLogger;
import appinit.LaterInitListener;
import app.init.LoggerAdapter;

import app.init2.AbTestTask;
import app.init2.DeveloperTask;
import apptasks.FlipperTask;
import app.monitor2.SellerInitTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.robust.monitor.HostBackupMonitor;

import app.debug.EnvFlags;

import channel.ChannelProvider;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.base.delegate.BugLogHandler;
import com.torveria.duapp.common.base.delegate.model.LateInitConfig;
import com.torveria.duapp.common.base.delegate.tasks.arch.ShareTask;
import com.torveria.duapp.common.base.delegate.tasks.net.EarlyRequestTask;
import com.torveria.duapp.common.base.delegate.tasks.net.GrayModuleUploadTask;
import com.torveria.duapp.common.base.delegate.tasks.net.RalreDorTask;
import com.torveria.duapp.common.base.delegate.tasks.net.NativeCryptoHookTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.CheckBindProcessTask;
import com.torveria.duapp.common.base.delegate.tasks.net.NetworkRequestTask;
import com.torveria.duapp.common.base.delegate.tasks.net.RestClientInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.AccountTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.AnalyzeUserIdTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.AotProfileTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DewuAnalyzeTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DiskCacheInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DisplayToastInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DownloaderInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.DuImageInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.FontPreloadTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.FreeWebViewReservationTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.MainInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.PrivacySdkStatusTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.ModuleInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.OkHttpCoreTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.PrivacyApiCanaryTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.PushInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.RobustInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.RobustStubTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.RollbackInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.StoneSdkInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.VivoWebviewQuabeLioTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebServiceInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebViewVersionTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.FenririaInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.AppStatusCheckTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.ApmInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.BpmInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.CrashMonitorTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.CrashUploadTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DataCollectTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.WhiteCyneZaTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.SafeCenterInitTask;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.TaskMonitor;
import com.torveria.duapp.common.base.delegate.utils.OptimizedUtils;
import com.torveria.duapp.common.base.delegate.utils.StartupOptimizeLogger;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.configcenter.job.GrayModuleManager;
import com.torveria.duapp.libs.dns.http.ConfigUpdateTask;
import com.torveria.duapp.libs.duapm2.aop.ASpeedAspect;
import com.torveria.duapp.libs.duapm2.aop.AppSpeed;
import com.torveria.duapp.libs.lighting.LightingManager;
import com.torveria.duapp.libs.lighting.laterinit.Hypnogenesis;
import com.torveria.duapp.libs.lighting.laterinit.LaterInitActivityCallbacks;
import com.torveria.duapp.libs.lighting.laterinit.LaterInitConfig;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;

import configutil.ConfigFormatter;

import app.log2.AppLogger;
import app.log2.CodeLogTree;
import app.log2.LogConfig;
import dulog.LogState;

import lighting2.LightingLoggerHolder;

import logging.Logger2;
import app.logtree.LogTree;

import app.log4.LogEventHandler;

import app.log3.ExpiredFileDeleteTask;

import app.upload.SimpleLogUploadDispatcher;

import app.netconfig.ConfigListenerHolder;

import app.startup.AccountServicePreloadTask;
import app.startup.ArchInitTask;
import app.startup.ImageNetTask;
import app.startup.RestClientPreloadTask;
import app.init2.SellerProcessTask;
import app.startup.UserConfigTask;
import app.startup.WidgetCollectTask;

import app.stats2.EmptyTrafficStats;

import logging2.StackTraceTagLogger;

import taskgraph.TaskGraph;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class OptimizedApplication extends DelegateApplication {

    /**
     * Set only after the task graph has started and the launch has been marked successful, so an
     * exception before that point leaves it false and a later call runs the whole sequence again.
     */
    public boolean launchInitDone;
    public boolean startedFlag;
    /**
     * The key is "FORBIDDEN_SHIELD-" plus the version name, so each app version reads its own
     * entry and a new version starts without one.
     */
    public final String forbiddenShieldKey;
    /**
     * Stays "" until performLaunchInit reads the package versionCode, and becomes "0" if the
     * package lookup fails; the crash flag key, the logger config and StartupOptimizeLogger all
     * receive this text.
     */
    public String versionCodeText;
    public final SharedPreferences achillesPreferences;
    /**
     * Read once in the constructor; -1 means this version has no stored entry.
     */
    public final int forbiddenShieldValue;
    /**
     * Static and volatile so other threads read the value written during performLaunchInit. It
     * ends true only when the last web init succeeded, no version update is detected, and both the
     * last WebView start cost and the remote limit are known with the cost within the limit.
     */
    public static volatile boolean webLaterInitAllowed = false;
    /**
     * Decided once per launch in performLaunchInit from the last web later-init result, the crash
     * flag and a remote sampling rate with an expiry.
     */
    public static volatile boolean hypnosEnabled = false;
    /**
     * Written once per performLaunchInit from the intercepted launch intent; it stays UNKNOWN when
     * the app has just been updated or no launch message is found.
     */
    public static LaunchType launchType = LaunchType.UNKNOWN;
    /**
     * Passed to FreeWebViewReservationTask when the graph is built, so it must hold its final
     * value before performLaunchInit is called.
     */
    public boolean isFirstLaunch;


    public OptimizedApplication(Application application) {
        // The same Application is stored both as the wrapped application and as the context used
        // by the delegate.
        this.application = application;
        this.context = application;
        versionCodeText = "";
        forbiddenShieldKey = "FORBIDDEN_SHIELD-" + AppVersionInfo.getVersionName(application);
        // MODE_MULTI_PROCESS is used because more than one process of the app reads these
        // preferences.
        achillesPreferences = application.getSharedPreferences("achilles", Context.MODE_MULTI_PROCESS);
        // The shield value is read eagerly, so constructing this object already opens the
        // preferences file.
        forbiddenShieldValue = achillesPreferences.getInt(forbiddenShieldKey, -1);
    }

    /**
     * Sets up config center and logging, decides the launch type and builds and starts the launch task graph.
     */
    public final void performLaunchInit() {
        if (launchInitDone) {
            return;
        }
        // The start time is reused at the end to measure the whole launch in the main process, and
        // CrashUploadTask receives it as well.
        final long initStartTime = System.currentTimeMillis();
        final Application application = this.application;

        //配置中心
        EmptyTrafficStats trafficStats = new EmptyTrafficStats();
        // Debug behaviour turns on when either environment flag is set.
        boolean debug = EnvFlags.enabled || EnvFlags.verbose;
        // errors collected before the config center was set up fail fast in debug builds
        CopyOnWriteArrayList<Throwable> initErrors = ConfigCenter.exceptions;
        // The separator is empty for the first collected error and becomes a dashed divider after
        // it. With two errors the text is trace one, the divider, then trace two.
        String separator = "";
        // Errors recorded before the config center existed only abort startup in debug; in release
        // they are left in the list and init goes on.
        if (!initErrors.isEmpty() && debug) {
            StringBuilder errorText = new StringBuilder();
            for (Throwable error : initErrors) {
                StringWriter writer = new StringWriter();
                error.printStackTrace(new PrintWriter(writer));
                errorText.append(separator);
                errorText.append(writer);
                separator = "---------\n---------";
            }
            throw new RuntimeException("ConfigCenter call error: " + errorText);
        }
        // The new config is published to ConfigCenter.config and given to GrayModuleManager first.
        // The later getConfig() calls then fill in the remaining fields.
        ConfigCenterConfig configCenterConfig = new ConfigCenterConfig();
        configCenterConfig.storage = trafficStats;
        configCenterConfig.debug = debug;
        configCenterConfig.fetchEnabled = true;
        configCenterConfig.application = application;
        ConfigCenter.config = configCenterConfig;
        GrayModuleManager.init2(configCenterConfig);
        ConfigCenter.getConfig().enabled = EnvFlags.enabled;
        ConfigCenter.getConfig().appKey = WebViewVersionTask.getAppKey();
        ConfigCenter.getConfig().listener = new ConfigCenterLogger();
        ConfigCenter.getConfig().hintReporter = new ConfigCenterEnvProvider();
        // The android id serves as the config cache key, so a changed id leads to a different
        // cache entry.
        ConfigCenter.getConfig().cacheKey = DeviceIdentity.getInstance().getAndroidId();
        ConfigCenter.getConfig().executor = DuThreadPool.threadPool;

        // open setting is enabled when this device's random value falls below the configured rate
        ConfigCenterConfig openSettingConfig = ConfigCenter.getConfig();
        // Declared outside the try so the catch can attach the raw module text to the exception
        // report.
        String sdkSetting = "";
        try {
            sdkSetting = ConfigCenter.getModuleConfig("_sdk");
            if (TextUtils.isEmpty(sdkSetting)) {
                Logger2.debug("initOpenSetting not opened by sdk empty");
            } else {
                JSONObject openSetting = new JSONObject(sdkSetting).optJSONObject("openSetting");
                if (openSetting == null) {
                    Logger2.debug("initOpenSetting not opened by no open_setting");
                } else if (openSettingConfig.getRandom() < openSetting.optDouble("value")) {
                    openSettingConfig.reportEnabled = true;
                } else {
                    Logger2.debug("initOpenSetting not opened by no open_setting");
                }
            }
        } catch (Throwable e) {
            Logger2.error("initOpenSetting not opened by exception", e);
            ConfigCenter.reportException("initOpenSetting", e.getMessage(), e + " -- " + sdkSetting);
        }
        GrayModuleManager.fetcher = new ConfigFormatter();
        ConfigListenerHolder.listener = new RalreDorConfigTask();
        // The update task is queued on the thread pool only after the formatter and listener are
        // installed, so it sees both.
        DuThreadPool.execute(new ConfigUpdateTask(this, 1));

        // applicationName drives the decisions about file storage, upload and the logger process
        // name.
        String applicationName = AppInfoUtils.getProcessName(application);
        String processName = AppInfoUtils.getCurrentProcessName(application.getApplicationContext());
        int version = 0;
        try {
            Context context = application.getApplicationContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the lookup fails, the version stays 0 and versionCodeText becomes "0".
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCodeText = String.valueOf(version);
        String packageName = application.getPackageName();
        // File logging runs in the main process and in one named secondary process. Upload is
        // limited to the main process just below.
        boolean isUITaskProcess = packageName.equals(applicationName) || "com.melnetec.seller:ar".equals(applicationName);

        // init logger
        LogConfig logConfig = new LogConfig();
        logConfig.context = application;
        logConfig.enablePrint = EnvFlags.enabled;
        logConfig.enableFileStorage = isUITaskProcess;
        logConfig.enableUpload = application.getPackageName().equals(applicationName);
        logConfig.processName = applicationName;
        logConfig.serverSavedName = "Android/Logs/users";
        logConfig.logTree = new CodeLogTree();
        logConfig.appVersion = AppVersionInfo.getVersionName(application);
        logConfig.appKey = "YOUR_APP_KEY";
        logConfig.appVersionCode = versionCodeText;
        logConfig.asyncWrite = true;
        // Log files rotate every 10 seconds in dev builds and every 60 seconds otherwise.
        logConfig.rotationInterval = EnvFlags.enabled ? 10000L : 60000L;
        StackTraceTagLogger logger = new StackTraceTagLogger();
        AppLogger.logger.leveledWriters.add(new LoggerAdapter(logger));
        AppLogger.logger.throwableWriters.add(new BugLogHandler());
        // 自定义上传
        logConfig.uploader = new SimpleLogUploadDispatcher(logConfig);
        logConfig.reporter = new LogEventHandler();
        // Logger setup errors are swallowed so that a logging failure cannot stop the launch.
        try {
            // Only the first config installed wins. If AppLogger.config is already set, this
            // logConfig, with its uploader and reporter, is not used.
            if (AppLogger.config == null) {
                AppLogger.config = logConfig;
                LogTree.Tree logTree = logConfig.logTree;
                if (logTree != null) {
                    LogTree.plant(logTree);
                }
                if (logConfig.enablePrint) {
                    AppLogger.initConsolePrinter();
                }
                if (logConfig.enableFileStorage) {
                    // The file printer is created before the expired-file cleanup is queued on the
                    // config's executor.
                    AppLogger.initFilePrinter(application);
                    Executor executor = logConfig.getExecutor();
                    ExpiredFileDeleteTask deleteTask = new ExpiredFileDeleteTask();
                    deleteTask.config = logConfig;
                    executor.execute(deleteTask);
                }
                // The initialized state is set before the onInitialized callback and before the
                // config is logged.
                LogState.initialized = true;
                AppLogger.onInitialized();
                Logger2.tag("du_logger").info(logConfig.toString());
            }
        } catch (Exception ignored) {
        }
        application.registerComponentCallbacks(new ComponentCallbacksHandler(this));

        String testFlightId;
        if (EnvFlags.enabled) {
            testFlightId = "debug";
        } else {
            // Outside dev builds the id comes from the channel value "testflight"; a null result
            // becomes "" so that the tasks below never receive null.
            testFlightId = ChannelProvider.getString(application, "testflight");
        }
        if (testFlightId == null) {
            testFlightId = "";
        }
        OptimizedUtils.updateCrashFlagKey(versionCodeText);
        String appKey = WebViewVersionTask.getAppKey();
        String versionCode = versionCodeText;
        String versionName = AppVersionInfo.getVersionName(application);
        StartupOptimizeLogger.appKey = appKey;
        StartupOptimizeLogger.versionCode = versionCode;
        StartupOptimizeLogger.androidId = DeviceIdentity.getInstance().getAndroidId();
        // The session id is the android id followed by the current millis, so an id of "ab" at
        // 12345 ms gives "ab12345".
        StartupOptimizeLogger.sessionId = StartupOptimizeLogger.androidId + System.currentTimeMillis();
        StartupOptimizeLogger.versionName = versionName;
        // keep the cached android id in sync with the system one
        try {
            // This re-reads the system android_id and compares it with the value captured just
            // above.
            String secureString = PrivacyApiAsm.getSecureString(DuDCGlobal.getContext().getContentResolver(),
                    "android_id");
            if (!TextUtils.equals(secureString, StartupOptimizeLogger.androidId)) {
                DeviceIdentity identity = DeviceIdentity.getInstance();
                // The stored copy in DeviceIdentity and in the "du_device" MMKV is rewritten only
                // when it also differs. The change is still reported whenever the system value
                // differs from the captured one.
                if (!TextUtils.equals(secureString, identity.androidId)) {
                    identity.androidId = secureString;
                    MmkvUtils.getMMKV("du_device").putString("sp_androidid", secureString);
                }
                StartupOptimizeLogger.reportAndroidIdChanged(secureString, StartupOptimizeLogger.androidId);
            }
        } catch (Throwable e) {
            // A failure here is reported and startup continues with the captured id.
            StartupOptimizeLogger.reportException(e, "checkAndroidId");
        }

        // Runs before any read of the last-launch records below.
        OptimizedUtils.checkLastLaunch();
        // A version state of 1 counts as an update. State 2 also blocks web later-init, but it
        // leaves the launch type detection active.
        boolean hasUpdate = AppVersionInfo.updateVersionState(application) == 1;
        webLaterInitAllowed = OptimizedUtils.isLastWebInitSuccess()
                && AppVersionInfo.updateVersionState(application) != 2 && !hasUpdate;
        if (webLaterInitAllowed) {
            boolean shouldAbort = false;
            long max = OptimizedUtils.getLastStartWebViewCost();
            long threshold = RemoteConfigHelper.getLong(-1L, "appPerfOptimize", "startWebProcessCostLimit");
            // A missing remote limit (default -1) or a negative recorded cost disables web
            // later-init without an upload.
            if (max < 0 || threshold < 0) {
                shouldAbort = true;
            }
            // Example: with a limit of 1000, a last cost of 800 keeps web later-init on. A cost of
            // 1200 turns it off and uploads "lastCost:1200".
            if (!shouldAbort && max > threshold) {
                shouldAbort = true;
                OptimizedUtils.uploadIssue("webView_laterInit", "lastCost:" + max);
            }
            webLaterInitAllowed = !shouldAbort;
        }

        //获取启动类型
        LaunchType type;
        // Right after an update the pending messages are not inspected at all.
        if (hasUpdate) {
            type = LaunchType.UNKNOWN;
        } else {
            Intent intent = getLaunchIntent();
            // A launch aimed at the splash activity counts as NORMAL, any other component counts
            // as PUSH, and a missing intent or component counts as UNKNOWN.
            type = intent != null && intent.getComponent() != null
                    ? (TextUtils.equals("com.torveria.duapp.libs.seller_homes.SplashActivity",
                    intent.getComponent().getClassName()) ? LaunchType.NORMAL : LaunchType.PUSH)
                    : LaunchType.UNKNOWN;
        }
        launchType = type;

        // If the last launch used web later-init and it is still allowed, hypnos stays on without
        // consulting the remote rate.
        if (webLaterInitAllowed && OptimizedUtils.isLastWebLaterInit()) {
            hypnosEnabled = true;
        } else if (!OptimizedUtils.getCrashFlag()) {
            double hypnosShrinkEnabledRate = RemoteConfigHelper.getDouble(0.0, "appPerfOptimize", "lightingShrinkEnable");
            long expireTime = RemoteConfigHelper.getLong(-1L, "appPerfOptimize", "lightingShrinkEnableExpireTime");
            // Shrinking wins when the remote rate is below the device random. With the default
            // rate of 0.0, any positive random turns hypnos off. A rate of 0.6 with a random of
            // 0.4 keeps hypnos on unless a positive expiry time has already passed.
            boolean lightingShrinkEnable = hypnosShrinkEnabledRate < ConfigCenter.getConfig().getRandom();
            boolean expired = expireTime > 0 && expireTime < System.currentTimeMillis();
            hypnosEnabled = !lightingShrinkEnable && !expired;
        } else {
            // When the crash flag is set, hypnos is always off for this launch.
            hypnosEnabled = false;
        }

        OptimizedUtils.uploadPreLoadException();

        String evokeUserInfoTaskName = "PreloadNecessaryAccountServiceTask";
        String ralreDorTaskName = "RalreDorTask";
        String requestAllConfigTaskName = "NetworkRequestTask";
        // These task names become the prerequisites of TASK_RESTCLIENT further down. Dev builds
        // add the developer service task to them.
        List<String> list = new ArrayList<>();
        if (EnvFlags.enabled) {
            list.add("TASK_DEVELOPER_SERVICE");
            list.add(evokeUserInfoTaskName);
            list.add("PreLoadRestClientTask");
            list.add("OkHttpCore");
            list.add(ralreDorTaskName);
            list.add(requestAllConfigTaskName);

        } else {
            list.add("PreLoadRestClientTask");
            list.add(evokeUserInfoTaskName);
            list.add("OkHttpCore");
            list.add(ralreDorTaskName);
            list.add(requestAllConfigTaskName);
        }

        // The two HostBackupMonitor timestamps bracket the building and starting of the task
        // graph.
        HostBackupMonitor.bootTaskManagerStartMillis = System.currentTimeMillis();

        // Each dependOn or dependOnAll call follows the add of the task it constrains, so the
        // pairs must move together. Tasks built without a name argument, such as RobustInitTask,
        // DataCollectTask and BpmInitTask, are referred to later by ids that do not appear in
        // their constructor calls, such as TASK_Robust, TASK_DATA_COLLECT and TASK_DU_BPM.
        TaskGraph.Builder graphBuilder = new TaskGraph.Builder("PROJECT_PRE");
        graphBuilder.add(new RollbackInitTask(application, "TASK_RollBackSdk", true));
        graphBuilder.add(new AotProfileTask(application, "TASK_AotProfile", true));
        graphBuilder.add(new WidgetCollectTask(application, "PreLoadWidgetTask", true));
        graphBuilder.add(new RobustInitTask(application));
        graphBuilder.dependOn("TASK_RollBackSdk");
        graphBuilder.add(new AccountServicePreloadTask(application, evokeUserInfoTaskName, true));
        graphBuilder.add(new RestClientPreloadTask(application, "PreLoadRestClientTask", true));
        graphBuilder.add(new SellerProcessTask(application, "PreLoadInitTask", true));
        graphBuilder.add(new ArchInitTask(application, "PreLoadDewuAnalyzeTask", true));
        graphBuilder.add(new RalreDorTask(application, ralreDorTaskName, true));
        graphBuilder.add(new NetworkRequestTask(application, requestAllConfigTaskName, true));
        graphBuilder.add(new UserConfigTask(application, "PreLoadEmulatorDetectTask", true));
        graphBuilder.add(new CrashMonitorTask(application, "TASK_HEINER", false));
        graphBuilder.dependOn("TASK_Robust");
        graphBuilder.add(new OkHttpCoreTask(application, "OkHttpCore", true));
        graphBuilder.dependOn("TASK_Robust");
        graphBuilder.add(new PrivacySdkStatusTask(application, "MarkOkhttpCoreTask", true));
        graphBuilder.dependOn("OkHttpCore");
        graphBuilder.add(new RobustStubTask(application));
        graphBuilder.dependOn("TASK_HEINER");
        graphBuilder.add(new ImageNetTask(application, "DuImgNetTask", true));
        graphBuilder.dependOn("OkHttpCore");
        graphBuilder.add(new SafeCenterInitTask(application, "TASK_MAIN_SHORT", false));
        graphBuilder.dependOn("TASK_HEINER");
        graphBuilder.add(new DownloaderInitTask(application, "TASK_DU_PUMP", true));
        // The downloader waits for both the crash monitor task and the OkHttp core task.
        graphBuilder.dependOnAll("TASK_HEINER", "OkHttpCore");
        graphBuilder.add(new DataCollectTask(application, testFlightId));
        graphBuilder.dependOnAll("TASK_MAIN_SHORT", "PreLoadWidgetTask");
        graphBuilder.add(new StoneSdkInitTask(application, testFlightId));
        graphBuilder.dependOn("TASK_MAIN_SHORT");
        graphBuilder.add(new ApmInitTask(application, "TASK_DU_APM", true));
        // The task takes a testFlightId rather than a name; this constraint and the identical one
        // after BpmInitTask each wait for both the main-short task and data collection.
        graphBuilder.dependOnAll("TASK_MAIN_SHORT", "TASK_DATA_COLLECT");
        graphBuilder.add(new BpmInitTask(application, testFlightId));
        graphBuilder.dependOnAll("TASK_MAIN_SHORT", "TASK_DATA_COLLECT");
        graphBuilder.add(new CheckBindProcessTask(application));
        graphBuilder.dependOnAll("TASK_RobustStub", "TASK_DU_BPM");
        graphBuilder.add(new NativeCryptoHookTask(application, "TASK_NATIVE_CRYPTO_HOOK_V2", true));
        graphBuilder.dependOnAll("TASK_HEINER", "TASK_DU_BPM");
        graphBuilder.add(new DeveloperTask(application, "TASK_DEVELOPER_SERVICE", false));
        graphBuilder.dependOn("TASK_DATA_COLLECT");
        graphBuilder.add(new DewuAnalyzeTask(application, testFlightId));
        graphBuilder.dependOnAll("TASK_DEVELOPER_SERVICE", "PreLoadDewuAnalyzeTask");
        graphBuilder.add(new DisplayToastInitTask(application, "PreInitTask", false));
        graphBuilder.dependOn("TASK_MAIN_SHORT");
        graphBuilder.add(new AppStatusCheckTask(application, "TASK_APP_STATUS", true));
        graphBuilder.dependOn("TASK_MAIN_SHORT");
        graphBuilder.add(new WebViewVersionTask(application, "TASK_INIT", false));
        graphBuilder.dependOnAll("PreInitTask", "PreLoadInitTask");
        graphBuilder.add(new RestClientInitTask(application, "TASK_RESTCLIENT", true));
        // The rest client waits for every name in the list built above, so adding a name to the
        // list adds a prerequisite.
        graphBuilder.dependOnAll(list.toArray(new String[list.size()]));
        graphBuilder.add(new EarlyRequestTask(application, "EarlyRequestTask", true));
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_RESTCLIENT");
        graphBuilder.add(new FenririaInitTask(application, "TASK_FENRIRIA", false));
        graphBuilder.dependOnAll("TASK_DU_PUMP", "TASK_RESTCLIENT");
        graphBuilder.add(new AnalyzeUserIdTask(application, "TASK_ASYNC_INIT", true));
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_RESTCLIENT");
        graphBuilder.add(new FreeWebViewReservationTask(application, isFirstLaunch));
        graphBuilder.dependOn("TASK_DU_BPM");
        graphBuilder.add(new WebServiceInitTask(application, "TASK_WEB_SERVICE", false));
        graphBuilder.dependOnAll("TASK_INIT", "TASK_DEVELOPER_SERVICE", "TASK_DU_BPM", "TASK_FreeWebViewReservation");
        DuImageInitTask duImageInitTask = new DuImageInitTask(application, "TASK_DU_IMAGE", true);
        // The priority is set on the instance before it is added to the builder.
        duImageInitTask.setPriority(24);
        graphBuilder.add(duImageInitTask);
        graphBuilder.dependOnAll("TASK_DU_BPM", "DuImgNetTask", ralreDorTaskName);
        graphBuilder.add(new WhiteCyneZaTask(application));
        graphBuilder.dependOnAll("TASK_DU_IMAGE", "TASK_RESTCLIENT");
        graphBuilder.add(new AccountTask(application, "AccountTask", true));
        // The account task has four prerequisites, each of which must be an id known to the graph.
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_SM_ANTI", "TASK_RESTCLIENT", "TASK_DEWU_ANALYZE");
        SellerInitTask restServitorTask = new SellerInitTask(application, "RestServitorTask", true);
        // The app key is assigned before the task is added, so the task holds it whenever the
        // graph runs it.
        restServitorTask.appKey = "YOUR_APP_KEY";
        graphBuilder.add(restServitorTask);
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_RESTCLIENT");
        graphBuilder.add(new AbTestTask(application, "ABTestTask", true));
        graphBuilder.dependOnAll("TASK_MAIN_SHORT", "TASK_RESTCLIENT");
        graphBuilder.add(new MainInitTask(application, "TASK_UI_UTIL", false));
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_RESTCLIENT");
        graphBuilder.add(new FontPreloadTask(application, "FontLoadTask", true));
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_DU_PUMP");
        graphBuilder.add(new DiskCacheInitTask(application, "TASK_DISK_CACHE", true));
        graphBuilder.dependOn("TASK_MAIN_SHORT");
        graphBuilder.add(new FlipperTask(application, "FlipperTasK", true));
        graphBuilder.dependOn("TASK_DU_IMAGE");
        graphBuilder.add(new ModuleInitTask(application, "TASK_REACTNATIVE_SERVICE", false));
        graphBuilder.dependOn("TASK_DU_IMAGE");
        graphBuilder.add(new PrivacyApiCanaryTask(application, "PrivacyApiCanary", true));
        graphBuilder.dependOn("TASK_DU_APM");
        graphBuilder.add(new GrayModuleUploadTask(application, "TASK_GRAY_MODULE_UPlOAD", false));
        graphBuilder.dependOn("TASK_RESTCLIENT");
        graphBuilder.add(new CrashUploadTask(application, initStartTime));
        graphBuilder.dependOn("TASK_DATA_COLLECT");
        graphBuilder.add(new PushInitTask(application));
        graphBuilder.dependOnAll("TASK_DU_BPM", "TASK_DATA_COLLECT", "TASK_RESTCLIENT");
        graphBuilder.add(new ShareTask(application, "ShareTask", true));
        graphBuilder.dependOn("TASK_RESTCLIENT");
        graphBuilder.add(new FinancialStageTask(application));
        // Financial setup waits for the Fenriria, BPM, AB test and rest client tasks.
        graphBuilder.dependOnAll("TASK_FENRIRIA", "TASK_DU_BPM", "ABTestTask", "TASK_RESTCLIENT");
        graphBuilder.add(new VivoWebviewQuabeLioTask(application, "TASK_NEW_WEB_ENGINE_SERVICE", false));
        graphBuilder.dependOnAll("TASK_INIT", "TASK_DEVELOPER_SERVICE", "TASK_DU_BPM");
        TaskGraph taskGraph = graphBuilder.build();

        // The remote config supplies the upper bound of the home-first-draw range, with a default
        // of 1.0, and the later-init mode below is chosen from it.
        double homeFirstDrawRangeRemote = RemoteConfigHelper.getDouble(1.0, "appPerfOptimize", "laterInitRange");
        LateInitConfig lateInitConfig = new LateInitConfig();
        lateInitConfig.setHomeFirstDrawRange((float) homeFirstDrawRangeRemote);
        LightingManager lightingManager = new LightingManager();
        lightingManager.debug = EnvFlags.enabled;
        lightingManager.init(application);
        String[] laterInitTaskNames = {"TASK_DATA_COLLECT", "TASK_WEB_SERVICE", "TASK_DU_PUMP", "TASK_DISK_CACHE",
                "NetworkRequestTask", "TASK_RESTCLIENT", "TASK_DU_IMAGE", "TASK_DEWU_ANALYZE", "TASK_INIT",
                "FlipperTasK", "TASK_UI_UTIL", "FinancialStageTask", "TASK_DU_APM", "TASK_REACTNATIVE_SERVICE"};
        for (String taskName : laterInitTaskNames) {
            // Only non-empty names are added. These names must match task ids in the graph for
            // those tasks to be deferred.
            if (taskName.length() > 0) {
                lightingManager.laterInitTasks.add(taskName);
            }
        }
        LightingLoggerHolder.logger = new LogcatLightingLogger();
        LaterInitListener laterInitListener = new LaterInitListener(this);
        // pick the later-init mode from this device's random value unless the config has expired
        LightingManager.LaterInitMode mode;
        // A null expiration means the config never expires; once it has passed, the mode falls
        // back to DEFAULT.
        if (lateInitConfig.getExpirationTime() == null
                || System.currentTimeMillis() < lateInitConfig.getExpirationTime()) {
            float random = ConfigCenter.getConfig().getRandom();
            // Example: with an idle range of 0.2 and a first-draw range of 0.7, a random of 0.1
            // selects HOME_IDLE, 0.5 selects HOME_FIRST_DRAW and 0.9 selects DEFAULT.
            if (random < lateInitConfig.getHomeIdleRange()) {
                mode = LightingManager.LaterInitMode.HOME_IDLE;
            } else if (random < lateInitConfig.getHomeFirstDrawRange()) {
                mode = LightingManager.LaterInitMode.HOME_FIRST_DRAW;
            } else {
                mode = LightingManager.LaterInitMode.DEFAULT;
            }
        } else {
            mode = LightingManager.LaterInitMode.DEFAULT;
        }
        String firstPageName = lateInitConfig.getFirstPageName();
        int firstPagePosition = lateInitConfig.getFirstPagePosition();
        String homePageName = lateInitConfig.getHomePageName();
        int homePagePosition = lateInitConfig.getHomePagePosition();
        // The first page and home page names and positions are mapped onto name, priority, url and
        // timeoutMillis exactly as assigned here; keep this mapping when changing either config
        // type.
        LaterInitConfig options = new LaterInitConfig();
        options.mode = mode;
        options.name = firstPageName;
        options.priority = firstPagePosition;
        options.url = homePageName;
        options.timeoutMillis = homePagePosition;
        Hypnogenesis hypnogenesis = Hypnogenesis.Companion.getInstance();
        // DEFAULT mode hooks activity lifecycle callbacks, while the other modes are injected into
        // Hypnogenesis. Both paths are set up before the graph starts, so the listener is in place
        // when tasks finish.
        if (mode == LightingManager.LaterInitMode.DEFAULT) {
            application.registerActivityLifecycleCallbacks(
                    new LaterInitActivityCallbacks(hypnogenesis, application, laterInitListener));
        } else {
            hypnogenesis.injectHypnosV2(application, options, laterInitListener);
        }
        // The graph starts only after the later-init mode and listener are registered.
        lightingManager.start(taskGraph);
        HostBackupMonitor.bootTaskManagerFinishMillis = System.currentTimeMillis();

        OptimizedUtils.launchSuccess();
        // The flag is set only after a successful start, so the early return at the top applies to
        // later calls only.
        launchInitDone = true;

        String currentProcessName = AppInfoUtils.getProcessName(application.getApplicationContext());
        // The launch duration is recorded only in the main process.
        if (application.getPackageName().equals(currentProcessName)) {
            long duration = System.currentTimeMillis() - initStartTime;
            TaskMonitor monitor = TaskMonitor.instance;
            String durationText = String.valueOf(duration);
            TaskMonitor.Section section = TaskMonitor.Section.APP_LAUNCHER;
            // A closed monitor skips the recording.
            if (section != null && durationText != null && !durationText.isEmpty() && !monitor.closed) {
                ConcurrentHashMap<String, ConcurrentHashMap<String, String>> sections = monitor.sections;
                ConcurrentHashMap<String, String> values = sections.get(section.getSection());
                // A section map with capacity 8 is created when none exists yet, and it is then
                // put back under the section key.
                if (values == null) {
                    values = new ConcurrentHashMap<>(8);
                }
                // The duration in milliseconds is stored as text, so a 350 ms launch stores "350".
                values.put("Double1", durationText);
                sections.put(section.getSection(), values);
            }
        }
    }

    /**
     * Looks through the pending messages of the current looper for the activity launch and returns its intent.
     */
    private Intent getLaunchIntent() {
        // The walk is capped at 20 messages in both branches.
        int count = 0;
        try {
            //通过 Looper.myQueue() 获取 MessageQueue
            MessageQueue messageQueue = Looper.myQueue();
            //通过反射获取 MessageQueue 中的 mMessages
            Field messageField = MessageQueue.class.getDeclaredField("mMessages");
            // Reflection on private fields of MessageQueue and Message is used here, so any
            // failure ends in the catch below and the method returns null.
            messageField.setAccessible(true);
            Message message = (Message) messageField.get(messageQueue);
            //通过反射获取 msg 中的 next
            Field nextField = Message.class.getDeclaredField("next");
            nextField.setAccessible(true);
            // From API 28 the launch arrives as a transaction message; before that it arrives as
            // an activity record message. The two branches read different private fields.
            if (Build.VERSION.SDK_INT >= 28) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                boolean findActivity = false;
                Object transaction = null;
                //迭代查找, 159 is ActivityThread.H.EXECUTE_TRANSACTION
                while (message != null && count++ < 20) {
                    // The first matching message ends the walk, and its obj is treated as the
                    // transaction.
                    if (message.what == 159) {
                        transaction = message.obj;
                        findActivity = true;
                        break;
                    }
                    try {
                        String m = message.toString();
                        // Each message skipped before the match is logged at error level and kept
                        // under its what code; a second message with the same code replaces the
                        // first entry.
                        AppLogger.tag("getLaunchIntent").error("msg:" + m);
                        //key不能重复
                        stringStringHashMap.put("w_" + message.what, m);
                    } catch (Throwable throwable) {
                        OptimizedUtils.uploadException(throwable, "getLaunchIntent");
                    }
                    message = (Message) nextField.get(message);
                }
                // The collected messages are handed to fillCommonParams only when no transaction
                // was found and at least one message was seen.
                if (!findActivity && !stringStringHashMap.isEmpty()) {
                    stringStringHashMap.put("process", AppInfoUtils.getProcessName(BaseApplication.getInstance()));
                    stringStringHashMap.put("isFound", "0");
                    stringStringHashMap.put("bi_id", "LauncherIntent");
                    StartupOptimizeLogger.fillCommonParams(stringStringHashMap);
                }
                if (transaction != null) {
                    Field callbacksField = transaction.getClass().getDeclaredField("mActivityCallbacks");
                    callbacksField.setAccessible(true);
                    List callbacks = (List) callbacksField.get(transaction);
                    if (callbacks != null && !callbacks.isEmpty()) {
                        // The first callback whose class is the launch activity item supplies the
                        // intent; if none matches, the method falls through and returns null.
                        for (Object item : callbacks) {
                            if (TextUtils.equals(item.getClass().getName(),
                                    "android.app.servertransaction.LaunchActivityItem")) {
                                Field mIntentField = item.getClass().getDeclaredField("mIntent");
                                mIntentField.setAccessible(true);
                                return (Intent) mIntentField.get(item);
                            }
                        }
                    }
                }
            } else {
                HashMap<String, String> stringHashMap = new HashMap<>();
                Object activityClientRecord = null;
                //迭代查找, 100 is ActivityThread.H.LAUNCH_ACTIVITY
                while (message != null && count++ < 20) {
                    if (message.what == 100) {
                        activityClientRecord = message.obj;
                        break;
                    }
                    try {
                        String m = message.toString();
                        AppLogger.tag("getLaunchIntent").error("msg:" + m);
                        //key不能重复
                        stringHashMap.put("w_" + message.what, m);
                    } catch (Throwable throwable) {
                        OptimizedUtils.uploadException(throwable, "getLaunchIntent");
                    }
                    message = (Message) nextField.get(message);
                }
                // Unlike the newer branch, this one hands the collected messages on even when the
                // launch record was found, and it adds no "isFound" entry.
                if (!stringHashMap.isEmpty()) {
                    stringHashMap.put("process", AppInfoUtils.getProcessName(BaseApplication.getInstance()));
                    stringHashMap.put("bi_id", "LauncherIntent");
                    StartupOptimizeLogger.fillCommonParams(stringHashMap);
                }
                if (activityClientRecord != null) {
                    // The private intent field of the record is read directly from its runtime
                    // class.
                    Field intentField = activityClientRecord.getClass().getDeclaredField("intent");
                    intentField.setAccessible(true);
                    return (Intent) intentField.get(activityClientRecord);
                }
            }
        } catch (Exception e) {
            // Errors are reported and the method returns null, which makes performLaunchInit treat
            // the launch as UNKNOWN.
            OptimizedUtils.uploadException(e, "getLaunchIntent");
        }
        return null;
    }


    /**
     * Static join-point parts describing onCreate and attachBaseContext. They are built once when
     * the class loads and reused for every call.
     */
    public static final JoinPoint.StaticPart onCreatePointcut;
    public static final JoinPoint.StaticPart attachBaseContextPointcut;

    static {
        Factory factory = new Factory("OptimizedApplication.java", OptimizedApplication.class);
        onCreatePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication", "", "", "", "void"), 0);
        // The signature string lists the two parameter types and their names, so changes to
        // attachBaseContext's parameters must be reflected here.
        attachBaseContextPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attachBaseContext", "com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication", "android.content.Context:java.lang.String", "base:processName", "", "void"), 0);
    }

    @AppSpeed(section = "app_attach")
    @Override
    public void attachBaseContext(Context base, String processName) throws Throwable {
        // The join point carries this as both the executing object and the target, together with
        // both arguments.
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(attachBaseContextPointcut, this, this, base, processName);
        // The arguments and join point are packed into a CompatHookTask closure, and that closure
        // is what reaches ASpeedAspect.logSpeedEvent for the "app_attach" section.
        ASpeedAspect.aspectOf().logSpeedEvent(new CompatHookTask(new Object[]{this,
            base,
            processName,
            linkClosureAndJoinPoint
        }).linkClosureAndJoinPoint(69648));
    }

    @AppSpeed(section = "app_oncreate")
    @Override
    public void onCreate() throws Throwable {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onCreatePointcut, this, this);
        // onCreate follows the same pattern as attachBaseContext, using AppInitTask as the closure
        // and reporting under the "app_oncreate" section.
        ASpeedAspect.aspectOf().logSpeedEvent(new AppInitTask(new Object[]{this,
            linkClosureAndJoinPoint
        }).linkClosureAndJoinPoint(69648));
    }


    /**
     * UNKNOWN covers an update launch, a missing intent or a missing component. NORMAL means the
     * launch intent named the splash activity, and PUSH means it named any other activity.
     */
    public enum LaunchType {
        UNKNOWN,
        NORMAL,
        PUSH
    }

}
