/*
 * A startup task that sets up the Apm client once per process and then tags the session with
 * startup-optimisation flags. onTaskRun may return early after a channel check; otherwise it marks
 * cold start in the crash writer and calls initApmSdk. initApmSdk fills static fields on
 * ApmHelper, UploadFlags and ApmThreads and builds an AppInfo from helper objects. It creates and
 * initializes the engine only while ApmClient.initialized is false. Then it pushes the sample rate
 * and module config, registers config modules, sets the OOM callback and writes attribute tags.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;

import com.torveria.duapp.common.base.delegate.crash.CrashReportWriter;
import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebServiceInitTask;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.ApmOssUploader;
import com.torveria.duapp.common.helper.MonitorTask;
import com.torveria.duapp.common.helper.PageLeakTaskFactory;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.apm.ApmDeviceInfoProvider;
import com.torveria.duapp.common.helper.apm.ApmFeatureRegistrar;
import com.torveria.duapp.common.helper.apm.DuApmEventCollector;
import com.torveria.duapp.common.helper.apm.OomCallback;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.libs.duapm2.InitApmException;
import com.torveria.duapp.libs.duapm2.api.oom.OOMCatcher;
import com.torveria.duapp.libs.duapm2.network.NetworkTypeService;

import app.apm2.ApmClient;
import app.apm2.ApmClient2;
import app.apm2.AppInfo;
import app.log2.AppLogger;
import appinfo.AppInfoUtils;
import channel.ChannelProvider;
import app.config2.ConfigCenter;
import app.debug.EnvFlags;
import app.apm.ApmErrors;
import app.apm.core.SafeFileUploader;
import app.apm.core.ApmThreads;
import app.host.HostConfig;
import metrics.MetricsStore;
import app.report2.BiReporter;
import app.task2.TaskBootstrap;
import upload.UploadFlags;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ApmInitTask extends TaskBootstrap {

    public ApmInitTask(Application application, String name, boolean isBlocking) {
        super(application, name, isBlocking);
    }

    @NotNull
    @Override
    public String[] executeProcess() {
        return new String[]{"", "", ""};
    }

    @Override
    public void onTaskRun(@NotNull String process) {
        // The task returns early only when the channel matches and the debug flag is off; with
        // EnvFlags.enabled set, setup always goes ahead.
        if ("".equals(AppInfoUtils.getChannel(this.instance)) && !EnvFlags.enabled) {
            return;
        }
        CrashReportWriter.includeColdStart = true;
        initApmSdk(this.instance);
    }

    private void initApmSdk(Application application) {
        StartGraphInfoSerializer startGraphInfoSerializer = new StartGraphInfoSerializer();
        ApmHelper.businessId = ChannelProvider.getString(application, "");
        // Any positive pending count sets hasUploads to 1, zero or less to 0; for example 3 gives
        // 1 and 0 gives 0.
        ApmHelper.pendingUploads = AppVersionInfo.updateVersionState(application);
        UploadFlags.hasUploads = ApmHelper.pendingUploads > 0 ? 1 : 0;
        // Read now but applied only later, as the sample rate passed to updateConfig after the
        // engine setup.
        float sampleRate = ConfigCenter.getConfig().getRandom();
        RemoteConfigHelper.getDouble(1.0d, "", "uploadInvokeLaunchEnable");

        ApmThreads.collectionsHolder = new kotlin.collections.a_2();
        ApmOssUploader apmOssUploader = new ApmOssUploader();
        // The OSS uploader is wrapped in SafeFileUploader and kept in a static field, shared by
        // the whole process.
        ApmThreads.uploader = new SafeFileUploader(apmOssUploader);

        final String appId = EnvFlags.enabled ? "" : "";
        // The two host names are joined with a comma into one string, for example "a,b", which
        // goes into AppInfo.hosts.
        String hosts = HostConfig.getHost("") + "," + HostConfig.getHost("");
        PageLeakTaskFactory pageLeakTaskFactory = new PageLeakTaskFactory();
        ApmDeviceInfoProvider apmDeviceInfoProvider = new ApmDeviceInfoProvider();
        // MonitorTask wraps the serializer that turns the recorded startup task graph into JSON;
        // the engine gets it through AppInfo.extras under the key appStartup.
        MonitorTask monitorTask = new MonitorTask(startGraphInfoSerializer);
        HashMap extras = new HashMap<>();
        extras.put("appStartup", monitorTask);
        DuApmEventCollector duApmEventCollector = new DuApmEventCollector();
        ApmFeatureRegistrar apmFeatureRegistrar = new ApmFeatureRegistrar(application);

        AppInfo appInfo = new AppInfo();
        appInfo.application = application;
        appInfo.reporter = pageLeakTaskFactory;
        appInfo.deviceInfo = apmDeviceInfoProvider;
        appInfo.extras = extras;
        appInfo.sampler = duApmEventCollector;
        appInfo.threadPool = apmFeatureRegistrar;
        appInfo.homePage = "com.torveria.duapp.libs.seller_homes.home.HomeActivity";
        appInfo.hosts = hosts;

        // The initialized flag is set to true before the try, so a second run in the same process
        // skips setup even when the first attempt failed.
        final ApmClient apmClient = ApmClient.getInstance();
        if (ApmClient.initialized) {
            AppLogger.tag("duapm").i("apm already inited");
        } else {
            ApmClient.initialized = true;
            try {
                apmClient.appId = appId;
                apmClient.application = application;
                // The engine must exist before initialize() is called; network-type monitoring is
                // started between the two steps, so it is already running when the engine
                // initializes.
                apmClient.engine = new ApmClient2(appInfo);
                NetworkTypeService.startMonitoring(application);
                apmClient.engine.initialize();
            } catch (InitApmException e2) {
                throw e2;
            } catch (Exception e) {
                BiReporter.error("apmSdk_init", "init failed", e);
                ApmErrors.reportUnexpectedException(e);
            }
        }

        // updateConfig runs whether or not this call did the setup, so a later run still refreshes
        // the sample rate and module config.
        apmClient.updateConfig(sampleRate, ConfigCenter.getModuleConfig(""), true);

        ApmHelper.ConfigSource configSource = new ApmHelper.ConfigSource();
        configSource.configKey = "";
        ConfigCenter.registerModule(configSource);
        // BiReporter writes its events to the app log itself: it takes no sink (the decompiled
        // line handed it a dialog-dismiss listener).

        ApmHelper.getBuildNumber(application);
        ConfigCenter.registerModule(new ApmHelper.BusinessMetricParser());
        ConcurrentHashMap<String, Double> values = MetricsStore.values;

        // OOMCatcher holds a single static callback; this assignment replaces any earlier one.
        OOMCatcher.callback = new OomCallback();
		/** 记录 startupOpt_webview_laterinit 优化生效率 */
        boolean flag = WebServiceInitTask.done;
        // The flag is true when WebServiceInitTask has finished; otherwise it is true only if late
        // web init is allowed and the launch type is NORMAL, compared by ordinal. For example done
        // false, allowed true and launch NORMAL gives true, while any other launch type gives
        // false.
        if (!flag) {
            flag = OptimizedApplication.webLaterInitAllowed && OptimizedApplication.launchType.ordinal() == OptimizedApplication.LaunchType.NORMAL.ordinal();
        }
        // Both tags get the same flag, written through the shared ApmClient instance; newWebEngine
        // is always tagged with the fixed value system.
        ApmClient.getInstance().getAttributes().putTag("startupOpt_webview_laterinit", flag);
        ApmClient.getInstance().getAttributes().putTag("", flag);
        ApmClient.getInstance().getAttributes().putTag("startupOpt_523OptimizeEnable", OptimizedApplication.hypnosEnabled);
        ApmClient.getInstance().getAttributes().putTag("startupOpt_newWebEngine", "system");
    }
}
