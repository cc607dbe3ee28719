package app.grayscale;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import app.router.ServiceLocator;

import app.config2.ConfigCenter;

import app.log2.AppLogger;
import app.log2.LogConfig;
import app.upload.LogUploadDispatcher;

import app.log3.LogZipTask;

import analytics2.SensorTracker;
import analytics2.CommonAnalyticsParams;

import tracking.DataStatistics;

import events.EventDispatcher;

import lifecycle.AppStatusListener;

import okhttp.autoconnect.AutoConnectCanceler;
import okhttp.autoconnect.AutoConnectManager;
import okhttp.autoconnect.AutoConnectRegistry;

import app.appstate.AppStateMonitor;

import selribex.LogDispatcher;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.torveria.duapp.common.base.delegate.tasks.net.Ipv4Manager;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.TaskMonitor;
import com.torveria.duapp.common.event.BackToAppEvent;
import com.torveria.duapp.common.event.LeaveAppEvent;
import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.dulogger.DuLogUploadManager;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal;
import com.torveria.duapp.libs.widgetcollect.WidgetReportTask;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SessionTracker implements AppStatusListener {
    public long lastForegroundTime;
    public long lastBackgroundTime;

    @Override
    public void onBackground() {
        ArrayList managers = AutoConnectRegistry.managers;
        AutoConnectRegistry.cleanupFuture = AutoConnectManager.scheduler.schedule(new AutoConnectCanceler(),
                AutoConnectRegistry.timeoutSeconds.longValue(), TimeUnit.SECONDS);
        HashMap<String, String> params = new HashMap<>();
        lastBackgroundTime = System.currentTimeMillis();
        params.put("duration", String.valueOf((System.currentTimeMillis() - lastForegroundTime) / 1000));
        DataStatistics.trackEvent("", "", "", "", params);
        if (WidgetCollector.instance != null && DuDCGlobal.getDispatcher() != null && DuDCGlobal.getRepository() != null) {
            LogDispatcher dispatcher = DuDCGlobal.getDispatcher();
            WidgetReportTask reportTask = new WidgetReportTask();
            Handler handler = dispatcher.handler;
            if (handler != null) {
                handler.post(reportTask);
            }
        }
        PeldalioAnalyzeFactory.instance.trackEvent("app_exit_pageview", new HashMap());
        SensorsDataAPI.sharedInstance().flushSync();
        if (!CommonAnalyticsParams.backgroundTracking) {
            CommonAnalyticsParams.backgroundTracking = true;
            CommonAnalyticsParams.sendCommonProperties();
        }
        LeaveAppEvent event = new LeaveAppEvent();
        EventDispatcher.getDefault().post(event);
        boolean abTestEnabled = AbTestManager.enabled;
        AppStateMonitor.getInstance().backgroundUptime = SystemClock.uptimeMillis();
        TaskMonitor.instance.enteredBackground = true;
        LogConfig logConfig = AppLogger.config;
    }

    @Override
    public void onForeground() {
        Future scheduledFuture = AutoConnectRegistry.cleanupFuture;
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            AutoConnectRegistry.cleanupFuture.cancel(true);
        }
        for (int i = 0; i < AutoConnectRegistry.managers.size(); i++) {
            ((AutoConnectManager) AutoConnectRegistry.managers.get(i)).start(AutoConnectRegistry.maxConnections.intValue() + i);
        }
        Ipv4Manager.refresh();

        SensorTracker analyzer = PeldalioAnalyzeFactory.instance;
        if (CommonAnalyticsParams.backgroundTracking) {
            CommonAnalyticsParams.backgroundTracking = false;
            CommonAnalyticsParams.sendCommonProperties();
        }
        // a new session starts after more than 30 seconds in background
        if (lastForegroundTime != 0 && System.currentTimeMillis() - lastBackgroundTime > 30 * 1000) {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.isEmpty(DataStatistics.deviceUuid)) {
                DataStatistics.initDeviceInfo("");
            }
            sb.append(DataStatistics.deviceUuid);
            sb.append(System.currentTimeMillis());
            String sessionId = sb.toString();
            DataStatistics.sessionId = sessionId;
            BM.setSessionId(sessionId);
            if (sessionId != null) {
                CommonAnalyticsParams.sessionId = sessionId;
                CommonAnalyticsParams.sendCommonProperties();
            }
        }
        DataStatistics.trackAccess("");

        lastForegroundTime = System.currentTimeMillis();
        BackToAppEvent event = new BackToAppEvent();
        EventDispatcher.getDefault().post(event);

        ConfigCenter.fetchIfExpired();
        DuLogUploadManager.requestUploadConfig(false);
        AbTestManager.refreshConfig(ServiceLocator.getAccountService().getUserId());
        AbTestManager.fetchConfigAsync(WidgetGlobal.getAndroidId());
        analyzer.trackEvent("app_enter_pageview", Collections.<String, String>emptyMap());

        DeviceIdentity.getInstance().getProxyStatus(true);
        LogConfig logConfig = AppLogger.config;
        if (logConfig != null) {
            LogUploadDispatcher uploader = logConfig.uploader;
            if (uploader != null) {
                LogConfig uploaderConfig = uploader.config;
                if (uploaderConfig.enableUpload) {
                    uploaderConfig.getExecutor().execute(new LogZipTask());
                }
            }
        }
    }
}
