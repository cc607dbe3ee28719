/*
 * Startup task that, in onTaskRun, copies remote safeCenter settings into process-wide static
 * switches. It first installs an RxJava global error handler, registers a config listener and
 * initializes AppStatusManager with the safeCenter module config. It then reads flags and sampling
 * rates through RemoteConfigHelper and writes them into static fields of DuThreadPool, MmkvUtils,
 * ThirdSdkAspect, CallbackHolder and HostConfig. A sampled feature is on when ConfigCenter's
 * random value is below its configured rate, which defaults to 0.0. Host mappings come from a JSON
 * string and are put into HostConfig.hosts.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torveria.duapp.common.aspect.ThirdSdkAspect;
import com.torveria.duapp.common.db.DuDataBase;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.MmkvLogHandler;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import app.config2.ConfigCenter;
import app.crash.AppStatusManager;
import app.debug.EnvFlags;
import app.host.HostConfig;
import appinfo.AppInfoUtils;
import app.log2.AppLogger;
import io.reactivex.plugins.RxJavaPlugins;
import app.referrer.CallbackHolder;
import app.referrer.ReferrerCollector;
import app.host.monitor.HostErrorReporter;
import app.router.ServiceLocator;
import app.task2.TaskBootstrap;
import maps.MapFactory;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 安全中心 SDK 核心初始化
 */
public final class SafeCenterInitTask extends TaskBootstrap {

    @Override
    public final void onTaskRun(@NotNull String taskName) {
        // Set before the rest of the task runs, so RxJava errors from the later steps reach this
        // consumer instead of the default handler.
        RxJavaPlugins.setErrorHandler(new com.danikula.videocache.RxErrorConsumer());
        Application app = this.instance;
        // 读取 DuDataBase 静态字段，确保其类已加载
        int dbVersion = DuDataBase.defaultFlag;
        // The helper is constructed only for what its constructor does with the application; the
        // reference is not kept.
        new DeviceInfoHelper(app);

        // SafeCenter 配置监听
        ConfigCenter.registerModule(new SafeCenterConfigListener(this));

        // AppStatusManager 初始化
        AppStatusManager.init(
                ConfigCenter.getModuleConfig("safeCenter"),
                AppVersionInfo.getVersionName(this.instance));

        // only_schedule 配置
        DuThreadPool.useScheduledPool =
                RemoteConfigHelper.getBoolean("safeCenter", "only_schedule", true);

        // MMKV ParcelableVersion 配置
        double enableMMKVError =
                RemoteConfigHelper.getDouble(0.0, "safeCenter", "enableMMKVError");
        // Sampling decision: for example, a rate of 0.3 and a random value of 0.12 give true,
        // while the 0.0 default is true only for a negative random value.
        boolean isEnableMMKVErrorUpload =
                ConfigCenter.getConfig().getRandom() < enableMMKVError;
        AppLogger.tag("DuMMKV").error("isEnableMMKVErrorUpload:" + isEnableMMKVErrorUpload);

        double mmkvParcelableCheck =
                RemoteConfigHelper.getDouble(0.0, "safeCenter", "mmkvParcelableCheck");
        // The same random-versus-rate comparison decides whether MMKV Parcelable versions are
        // checked.
        boolean isCheckParcelableVersion =
                ConfigCenter.getConfig().getRandom() < mmkvParcelableCheck;
        // Missing-version reporting follows the debug flag, not remote config.
        boolean isReportMissingVersion = EnvFlags.enabled;

        MmkvUtils.checkParcelableVersion = isCheckParcelableVersion;
        MmkvUtils.reportMissingVersion = isReportMissingVersion;

        // The log handler exists only when the version check is sampled in, and it carries the
        // upload flag decided above.
        if (isCheckParcelableVersion) {
            MMKV.registerHandler(new MmkvLogHandler(isEnableMMKVErrorUpload));
        }

        // 初始化 ServiceLocator
        Application app3 = this.instance;
        ServiceLocator serviceLocator = ServiceLocator.Holder.INSTANCE;
        // The application is set only if none is present, so an earlier value is kept. The service
        // cache is then emptied, so later lookups start from an empty cache.
        if (serviceLocator.application == null) {
            serviceLocator.application = app3;
        }
        serviceLocator.serviceCache.lruCache.evictAll();

        // AOP：是否关闭 WebView pause
        ThirdSdkAspect.closeWebPause =
                RemoteConfigHelper.getBoolean("safeCenter", "closeWebPause", false);

        // 注册 ReferrerCollector
        CallbackHolder.enabled =
                RemoteConfigHelper.getBoolean("evila", "starterInfo", true);
        Application app2 = this.instance;
        String processName = AppInfoUtils.getProcessName(app2);
        // The collector is installed only when the evila/starterInfo flag is on, no collector
        // exists yet, and the process name equals the package name. The null check stops a
        // repeated run from registering a second callback.
        if (CallbackHolder.enabled
                && CallbackHolder.collector == null
                && TextUtils.equals(processName, app2.getPackageName())) {
            CallbackHolder.collector = new ReferrerCollector();
            app2.registerActivityLifecycleCallbacks(CallbackHolder.collector);
        }

        // 初始化 HostConfig
        String rawHostConfig =
                RemoteConfigHelper.getString("cdn_host_config", "host_config", "");
        // The debug flag is read before parsing and stored in HostConfig.strictMode afterwards,
        // whether or not parsing succeeds.
        boolean strictMode = EnvFlags.enabled;
        HostConfig.errorReporter = new HostErrorReporter();
        // An empty config string, which is the default, leaves hosts untouched; only the error
        // reporter is replaced.
        if (!rawHostConfig.isEmpty()) {
            HostConfig.errorReporter.w(rawHostConfig);
            HashMap errorParams;
            Gson gson = new Gson();
            try {
                // 使用 Gson 把 json string 解析后逐项写入 hosts
                JsonObject jsonObject = gson.fromJson(rawHostConfig, JsonObject.class);
                // Each top-level key becomes one host entry; for example, {"img":"cdn1"} puts img
                // -> cdn1. getAsString throws on values such as nested objects, which ends the
                // loop, and entries put before that stay in hosts.
                for (Map.Entry<String, JsonElement> element : jsonObject.entrySet()) {
                    String key = element.getKey();
                    String value = element.getValue().getAsString();
                    HostConfig.errorReporter.w(key + "-----" + value);
                    HostConfig.hosts.put(key, value);
                }
            } catch (Throwable e) {
                errorParams = MapFactory.of("String1", "配置文件 json解析、加载注入异常");
                HostConfig.errorReporter.reportException(e, errorParams);
            }
        }
        // strictMode 写回 HostConfig
        HostConfig.strictMode = strictMode;

        // Builds and caches the ViewConfiguration for this context at startup. An exception is
        // swallowed so it cannot fail the task.
        try {
            ViewConfiguration.get(this.instance);
        } catch (Exception e) {
        }
    }

    /**
     * Passes the application, task name and flag unchanged to TaskBootstrap, which supplies the
     * this.instance used in onTaskRun.
     */
    public SafeCenterInitTask(Application application, String taskName, boolean flag) {
        super(application, taskName, flag);
    }
}
