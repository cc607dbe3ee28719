/*
 * Configures widget data collection, a log-upload client, DataStatistics and XLogger from remote
 * config at startup. onTaskRun saves the channel and reads intervals, cache limits, timeouts and
 * retry rules from the "widgetCollect" config. It builds a JalneNixClient pointed at the app-log
 * host and hands it, with credentials, to WidgetCollector.init the first time uploads are enabled.
 * It then fills DataStatistics static fields once, installs XLogger providers under a lock,
 * applies any JSON xlogger module config and registers XloggerUploader. Most settings go into
 * static fields, so this order decides what the collectors see when they start.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;
import android.text.TextUtils;

import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.host.HostConfig;
import app.log2.AppLogger;
import app.selection.SelectionHolder;
import app.task2.TaskBootstrap;

import auth.DeprecatedCredentials;

import jalnenix.JalneNixClient;
import jalnenix.JalneNixClientCore;
import jalnenix.JalneNixConfig;
import jalnenix.CallbackDispatcher;
import jalnenix.EmptyLogCallback;

import channel.ChannelProvider;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.VivoWebviewQuabeLioTask;
import com.torveria.duapp.common.base.delegate.utils.UserSession;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.DuDCClientConfig;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.ClientConfiguration;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;
import com.torveria.stone.SZStone;

import logger.LogSink;
import logger.XLogger;

import logging.Logger2;

import monitor.core.TaskFactory;

import tracking.LogDispatcher;
import tracking.DataStatistics;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class DataCollectTask extends TaskBootstrap {
    /**
     * The channel passed at construction; it is saved to the du_account MMKV store when non-empty
     * and always copied into DataStatistics.channel.
     */
    public final String channel;

    public DataCollectTask(Application application, String str) {
        super(application, "TASK_DATA_COLLECT", false);
        this.channel = str;
    }

    @Override
    public final void onTaskRun(@NotNull String str) {
        ShadowThreadPoolExecutor threadPool;
        String str3 = this.channel;
    UserSession.getInstance().getClass();
    if (!TextUtils.isEmpty(str3)) {
      MmkvUtils.getMMKV("du_account").putString("channel", str3);
        }
        WidgetGlobal.appKey = VivoWebviewQuabeLioTask.getAppKey();
        // The interval defaults to 30000 ms and is later raised to at least 10000 when it becomes
        // cacheTimeoutMs.
        long j = RemoteConfigHelper.getLong(30000L, "widgetCollect", "interval");
        int i = RemoteConfigHelper.getInt(15, "widgetCollect", "cachelimit");
        boolean z = RemoteConfigHelper.getBoolean("widgetCollect", "platformAsync", false);
        int i2 = RemoteConfigHelper.getInt(10, "widgetCollect", "platformTimeout");
    // The comparison is strict and the default rate is 0.0, so no draw at or above zero enables
    // it; the result becomes the flag of SlsAllowFilter.
    boolean z3 = ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(0.0d, "widgetCollect", "absls");
        // EnvFlags.enabled selects the t1-app-log host; otherwise the app-log host is used.
        String str2 = HostConfig.getHttpsBaseUrl("t1-app-log");
        if (!EnvFlags.enabled) {
            str2 = HostConfig.getHttpsBaseUrl("app-log");
        }
        ClientConfiguration clientConfiguration = new ClientConfiguration();
    clientConfiguration.socketTimeout = 15000;
    clientConfiguration.connectionTimeout = 15000;
    ClientConfiguration.NetworkPolicy networkPolicy = ClientConfiguration.NetworkPolicy.WIFI_ONLY;
    // Defaults to 8388608 (8 MiB); it is applied as maxLogCacheSize only when at least 1048576 (1
    // MiB), so a smaller value leaves the current size unchanged.
    long j2 = RemoteConfigHelper.getLong(8388608L, "widgetCollect", "preRequestLength");
    // The splitEntries value is written into ClientConfiguration.debugEnabled.
    boolean z4 = RemoteConfigHelper.getBoolean("widgetCollect", "splitEntries", true);
        String string = RemoteConfigHelper.getString("widgetCollect", "disableRetryCodes", "413");
        ArrayList arrayList = new ArrayList();
        // Splits the codes on commas and keeps the trimmed, digit-only pieces: "413, abc,500"
        // gives [413, 500]. A digit-only piece too large for int makes Integer.valueOf throw.
        for (String str4 : string.split(",")) {
            String trim = str4.trim();
            if (!TextUtils.isEmpty(trim) && TextUtils.isDigitsOnly(trim)) {
                arrayList.add(Integer.valueOf(trim));
            }
        }
        ClientConfiguration.debugEnabled = z4;
        if (j2 >= 1048576) {
            ClientConfiguration.maxLogCacheSize = j2;
        }
        ArrayList<Integer> arrayList2 = SelectionHolder.selectedIds;
        // The shared selectedIds list is replaced only when at least one valid code was parsed;
        // otherwise its current contents stay.
        if (!arrayList.isEmpty()) {
            ArrayList<Integer> arrayList3 = SelectionHolder.selectedIds;
            arrayList3.clear();
            arrayList3.addAll(arrayList);
        }
    AppLogger.tag("DataCollectTask").info("splitEntries:" + z4 + " disableRetryCodes:" + arrayList + " preRequestLength:" + j2);
        // Taken from WidgetGlobal; it is checked for null only after the endpoint URI has been
        // built.
        Application application = WidgetGlobal.application;
    threadPool = DuThreadPool.threadPool;
    DownloadMonitorHelper downloadMonitorHelper = new DownloadMonitorHelper(0);
    JalneNixClient jalneNixClient = new JalneNixClient();
    jalneNixClient.callbacks = new WeakHashMap<>();
        URI endpoint;
        try {
            jalneNixClient.logStore = "http://";
      if (str2.trim() == "") throw new NullPointerException("endpoint is null");
            jalneNixClient.appName = str2;
            if (str2.startsWith("http://")) {
                jalneNixClient.appName = str2.substring(7);
            } else if (str2.startsWith("https://")) {
                jalneNixClient.appName = str2.substring(8);
                jalneNixClient.logStore = "https://";
            }
            while (jalneNixClient.appName.endsWith("/")) {
                String str5 = jalneNixClient.appName;
                jalneNixClient.appName = str5.substring(0, str5.length() - 1);
            }
            endpoint = new URI(jalneNixClient.logStore + jalneNixClient.appName);
        } catch (URISyntaxException e) {
            // A URISyntaxException from the rebuilt endpoint is turned into an
            // IllegalArgumentException.
            throw new IllegalArgumentException("Endpoint must be a string like 'http://image.cnamedomain.com'!");
        }
        if (application == null) {
            throw new IllegalArgumentException("context can't be null.");
        }
            // The same DownloadMonitorHelper serves as error listener for both the client and its
            // core; the core runs on DuThreadPool's executor with 15 s socket and connection
            // timeouts.
            jalneNixClient.errorListener = downloadMonitorHelper;
            JalneNixClientCore jalneNixClientCore = new JalneNixClientCore();
            jalneNixClientCore.endpoint = endpoint;
            jalneNixClientCore.executor = threadPool;
            jalneNixClientCore.errorListener = downloadMonitorHelper;
            jalneNixClientCore.configuration = clientConfiguration;
            jalneNixClient.core = jalneNixClientCore;
            jalneNixClient.dispatcher = new CallbackDispatcher(jalneNixClient);
      jalneNixClient.noOpCallback = new EmptyLogCallback();
            // Static platform settings: logging comes from platformAsync, and the timeout in
            // seconds from platformTimeout (default 10).
            JalneNixConfig.loggingEnabled = z;
            JalneNixConfig.timeoutSeconds = i2;
            JalneNixConfig.noOpErrorListener = new PlatformLogReporter();
            DuDCGlobal.setLogInnerLog(new PlatformErrorReporter());
            DuDCGlobal.setSlsAllow(new SlsAllowFilter(z3));
            Application application2 = this.instance;
            // cacheEnabled is set true just before the check below, so WidgetCollector.init
            // depends only on uploadEnabled. That flag is set first, so a second run of this task
            // skips init.
            LogDispatcher.cacheEnabled = true;
            // Math.max keeps at least 10 s: an interval of 5000 becomes 10000, while 30000 stays
            // 30000.
            LogDispatcher.cacheTimeoutMs = Math.max(10000, j);
            LogDispatcher.flushThreshold = i;
            String decodeBase64 = TaskFactory.decodeBase64("TFRBSTRHRFB6WjhqdlJaQnJQR1FRZHlF");
            String decodeBase642 = TaskFactory.decodeBase64("dlNkSUhmaU9mRjl0c1Axa2tzWE9LMlM5Y2FITG5I");
            DeprecatedCredentials deprecatedCredentials = new DeprecatedCredentials(decodeBase64, decodeBase642);
            if (LogDispatcher.cacheEnabled && !LogDispatcher.uploadEnabled) {
                LogDispatcher.uploadEnabled = true;
                WidgetCollector.getInstance().init(application2, new DuDCClientConfig(null, null, null, 0, 0, 0, 0, false, null, deprecatedCredentials, LogDispatcher.cacheTimeoutMs, LogDispatcher.flushThreshold, 0, jalneNixClient, true));
            }
            // The MMKV-loaded mark is set before getStoneSync reads its value.
            SZStone.setMmkvLoaded();
            DataStatistics dataStatistics = DataStatistics.getInstance();
            Application application3 = this.instance;
            boolean z6 = EnvFlags.isDebug;
            String stoneSync = SZStone.getStoneSync(this.instance);
            dataStatistics.getClass();
            Logger2.tagged("dudatastatistics").info("init start");
            // Setup is skipped with a log line when the static instance is null or already
            // initialized, so the block below runs at most once per process.
            if (DataStatistics.instance == null) {
                Logger2.tagged("dudatastatistics").info("instance is null,please call getInstance before ");
            } else {
                if (DataStatistics.getInstance().initialized) {
                    Logger2.tagged("dudatastatistics").info("already init ");
                } else {
                    // A null stone value is stored as an empty string.
                    if (stoneSync == null) {
                        stoneSync = "";
                    }
                    DataStatistics.sk = stoneSync;
                    WidgetGlobal.init(application3);
                    DataStatistics.getInstance().closed = true;
                    DataStatistics.getInstance().getClass();
                    DataStatistics.getInstance().initialized = true;
                    DataStatistics.getInstance().app = application3;
                    // EnvFlags.isDebug picks project and log store together: du-dev in debug,
                    // du-prd otherwise.
                    if (z6) {
                        DataStatistics.project = "du-dev";
                        DataStatistics.logStore = "du-dev";
                    } else {
                        DataStatistics.project = "du-prd";
                        DataStatistics.logStore = "du-prd";
                    }
                    DataStatistics.channel = str3;
                    DataStatistics.initDeviceInfo("init");
                    DataStatistics.resetAnalyze("init");
                    // The session id is passed to BM only after resetAnalyze, which runs just
                    // before it.
                    BM.setSessionId(DataStatistics.sessionId);
                    Logger2.tagged("dudatastatistics").info("init finish");
                }
            }
            // Device identifiers and the bid and buildTime channel values are set on every run,
            // outside the once-only block.
            DataStatistics.imei = DeviceIdentity.getInstance().getImei();
            DataStatistics.oaid = DeviceIdentity.getInstance().getOaid();
            DataStatistics.bid = ChannelProvider.getString(this.instance, "bid");
            DataStatistics.buildTime = ChannelProvider.getString(this.instance, "buildTime");
            XLogger xLogger = XLogger.INSTANCE;
            SessionIdProvider sessionIdProvider = new SessionIdProvider();
            LogSink logSink = new logger.LogDispatcher(new XloggerInfoListener());
            XloggerErrorReporter xloggerErrorReporter = new XloggerErrorReporter();
            // The three providers are assigned together under the XLogger instance lock, and
            // initialized is set last.
            synchronized (xLogger) {
                XLogger.deviceIdProvider = sessionIdProvider;
                XLogger.sink = logSink;
                XLogger.errorReporter = xloggerErrorReporter;
                XLogger.initialized = true;
            }
            String moduleConfig = ConfigCenter.getModuleConfig("xlogger");
            // Config is applied only when non-empty and starting with "{"; malformed JSON is
            // rethrown unchecked, which ends onTaskRun before XloggerUploader is registered.
            if (moduleConfig.length() > 0 && moduleConfig.startsWith("{")) {
                try {
                    xLogger.updateConfig(new JSONObject(moduleConfig));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
            ConfigCenter.registerModule(new XloggerUploader());
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) so control flow
        // still ends there.
        throw (T) thrown;
    }
}
