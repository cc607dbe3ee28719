/*
 * Configures the download library when the task runs. It chooses an OkHttp builder by a remote
 * sampling value and copies remote downloader flags into static Md5Config and DownloadConfig
 * fields. It then builds and initialises a DownloadConfig whose connection factory wraps that
 * builder. Finally it starts loading the MD5 cache. The first time RequestCache.services is empty,
 * it registers pump services taken from AnrPerfConfig. Every run ends by passing a NetworkEvent to
 * the registered Listener.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;
import android.text.TextUtils;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.common.base.delegate.utils.DebugConfig;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.net.interceptor.UAFactory;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.du_hawk.bundle.HawkAssetOrBuildTask;
import com.torveria.duapp.libs.okhttp.OkHttpCore;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import app.config2.ConfigCenter;
import cache.PumpDatabaseHelper;
import app.downloader.DisabledDownloadStrategy;
import app.downloader.DownloadConnectionInterceptor;
import app.downloader.DownloadErrorLogger;
import app.downloader.DownloadFileUtils;
import app.downloader.DuDownloader;
import downloadcore.DownloadConfig;
import downloadlog.DownloadLogger;
import app.debug.EnvFlags;
import app.events.EmptyListener;
import app.events.Listener;
import app.log2.AppLogger;
import app.download3.LoadMd5Task;
import app.download3.Md5CacheManager;
import app.download3.Md5Config;
import app.utils2.NetworkEvent;
import app.utils2.OkHttpTracer;
import app.utils2.RequestCache;
import services.AnrPerfConfig;
import app.shutdown.ShutdownStateHolder;
import app.shutdown.Shutdownable;
import app.task2.TaskBootstrap;
import app.task.TaskRegistry;
import app.task.TaskTracker;

public final class DownloaderInitTask extends TaskBootstrap {
    public DownloaderInitTask(Application application, String taskId, boolean scheduled) {
        super(application, taskId, scheduled);
    }

    @Override
    public void onTaskRun(@NotNull final String processName) {
        try {
            OkHttpClient.Builder builder;

            // The OkHttpCore "pump" builder is used only while this device's config random is below
            // the remote "enablePump577" value (default 1.0); otherwise a plain builder is used
            // that takes its DNS from the default client.
            if (ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(1.0, "OkConfig", "enablePump577")) {
                final String bizName = "pump";

                AppLogger.tag("DuPump").error("enable OkCore");
                builder = OkHttpCore.INSTANCE.getClientBuilder(bizName);
            } else {
                builder = new OkHttpClient.Builder();
                builder.dns(OkHttpCore.defaultClient.dns());
            }

            builder.addInterceptor(UAFactory.create("duOkDownload"));
            // The defaults are md5 true, crc true, crop 505 true, backsource false, delete break
            // info true, http11 true, retryCount 1, retry other exceptions true, recent days only
            // true, recentGapDays 7, etag true and redirect "". getInt and getDouble take the
            // default first, while getBoolean and getString take it last.
            boolean enableMd5 = RemoteConfigHelper.getBoolean("downloader-android", "force_check_md5", true);
            boolean enableCrc64 = RemoteConfigHelper.getBoolean("downloader-android", "force_check_crc", true);
            boolean forceCheck505 = RemoteConfigHelper.getBoolean("downloader-android", "force_check_crop_505", true);
            boolean forceBackSource = RemoteConfigHelper.getBoolean("downloader-android", "force_crop_backsource", false);
            boolean delBreakInfo = RemoteConfigHelper.getBoolean("downloader-android", "delete_error_break_info", true);
            boolean setHttp1 = RemoteConfigHelper.getBoolean("downloader-android", "http11", true);
            int retryCount = RemoteConfigHelper.getInt(1, "downloader-android", "retryCount");
            boolean retryNonIo = RemoteConfigHelper.getBoolean("downloader-android", "need_retry_other_exps_505", true);
            boolean recentOnly = RemoteConfigHelper.getBoolean("downloader-android", "needRecentDaysData", true);
            int recentGap = RemoteConfigHelper.getInt(7, "downloader-android", "recentGapDays");
            boolean needEtag = RemoteConfigHelper.getBoolean("downloader-android", "needEtag", true);
            String redirect = RemoteConfigHelper.getString("downloader-android", "force_cdn_backsource", "");

            final Application application = this.instance;

            // These static assignments must finish before configBuilder.build() and
            // DownloadConfig.init below, so the library starts with the remote values.
            DownloadConfig.enabled = EnvFlags.enabled;

            DebugConfig logger = new DebugConfig();
            Md5Config.enableMd5Cache = enableMd5;
            Md5Config.enableCrc64Map = enableCrc64;
            Md5Config.forceBackSource = forceBackSource;
            Md5Config.deleteErrorBreakInfo = delBreakInfo;
            Md5Config.needEtag = needEtag;
            DownloadConfig.retryCount = retryCount;
            DownloadConfig.needRetryOtherExps505 = retryNonIo;
            Md5Config.recentDaysOnly = recentOnly;
            Md5Config.recentDaysLimit = recentGap;
            Md5Config.forceCheck505 = forceCheck505;
            // Expects JSON such as {"enable":true,"hostList":["h1","","h2"]}, which yields
            // hostList [h1, h2] with blanks skipped. When enable is false, the existing list is
            // left untouched. When enable is true but hostList is missing, the list has already
            // been cleared before getJSONArray throws, so it ends up empty. Malformed JSON only
            // prints the stack trace.
            if (!TextUtils.isEmpty(redirect)) {
                try {
                    JSONObject jsonObject = new JSONObject(redirect);
                    DownloadConfig.enableHostList = jsonObject.optBoolean("enable");
                    if (DownloadConfig.enableHostList) {
                        DownloadConfig.hostList.clear();
                        JSONArray hosts = jsonObject.getJSONArray("hostList");
                        if (hosts.length() > 0) {
                            for (int i = 0; i < hosts.length(); i++) {
                                String host = hosts.optString(i);
                                if (!TextUtils.isEmpty(host)) {
                                    DownloadConfig.hostList.add(host);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Md5CacheManager.executor is replaced only when the shared pool exists. Otherwise it
            // keeps whatever value it already had.
            ShadowThreadPoolExecutor singleExecutor = DuThreadPool.threadPool;
            if (singleExecutor != null) {
                Md5CacheManager.executor = singleExecutor;
            }

            // 配置下载库的SDK
            DownloadMonitorHelper.logger = logger;
            DuDownloader.application = application;
            Md5CacheManager.application = application;
            DownloadConfig.Builder configBuilder = new DownloadConfig.Builder(application);
            DownloadOkHttp3Connection.Factory factory = new DownloadConnectionInterceptor();
            // With http11 on, the builder speaks only HTTP/1.1. The timeouts below apply to both
            // the pump and the plain builder: 20 s to connect, 60 s to read and 60 s to write.
            if (setHttp1) {
                builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            }
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(60L, TimeUnit.SECONDS);
            // The connection factory takes the configured builder, so every download connection
            // inherits its interceptor, DNS, protocol and timeouts.
            factory.setBuilder(builder);
            configBuilder.connectionFactory = factory;
            configBuilder.strategy = new DisabledDownloadStrategy();
            final DownloadConfig downloadConfig = configBuilder.build();
            try {
                // An init failure is reported with EndCause.ERROR and the task carries on with the
                // rest of the setup.
                DownloadConfig.init(downloadConfig);
            } catch (IllegalArgumentException e) {
                DownloadMonitorHelper.reportDownloadError("下载库初始化异常", e, EndCause.ERROR);
            }
            DownloadLogger.logger = new DownloadErrorLogger();
            Md5CacheManager.application = application;
            // Off the main thread the MD5 data loads inline. On the main thread it is queued as a
            // LoadMd5Task on Md5CacheManager.executor, so startup is not blocked.
            if (!DownloadFileUtils.isMainThread()) {
                Md5CacheManager.loadInitialMd5Data();
            } else {
                Md5CacheManager.executor.execute(new LoadMd5Task());
            }
            // Values are joined with no separators. For all defaults this logs
            // "md5crccrophttp:truetruefalse..."-style runs such as truetruetruetrue1truetrue7true,
            // with the redirect string appended.
            DownloadMonitorHelper.logDebug("md5crccrophttp:" + enableMd5 + enableCrc64 + forceCheck505 + setHttp1 + retryCount + retryNonIo + recentOnly + recentGap + delBreakInfo + redirect);

            Application context = this.instance;
            // Registers the pump services only once
            if (RequestCache.services.size() == 0) {
                // Each of the three put calls maps an interface key to the service AnrPerfConfig
                // returns for it. Lookups such as Listener.class below depend on these keys.
                new PumpDatabaseHelper(context, "pump.db", null, 4);
                ShutdownStateHolder shutdownStateHolder = (ShutdownStateHolder) AnrPerfConfig.getService(ShutdownStateHolder.class);
                RequestCache.services.put(Shutdownable.class, shutdownStateHolder);
                TaskTracker taskTracker = (TaskTracker) AnrPerfConfig.getService(TaskTracker.class);
                RequestCache.services.put(TaskRegistry.class, taskTracker);
                Listener listener = (Listener) AnrPerfConfig.getService(EmptyListener.class);
                RequestCache.services.put(Listener.class, listener);
                JoinPoint.StaticPart staticPart = OkHttpTracer.buildTracer;
                // This second client is separate from the downloader builder. It follows
                // redirects, speaks only HTTP/1.1, uses 15 s timeouts, retries on connection
                // failure, and is built through the same aspect path as the other woven builds.
                OkHttpClient.Builder builder2 = new OkHttpClient()
                        .newBuilder()
                        .followRedirects(true)
                        .protocols(Collections.singletonList(Protocol.HTTP_1_1));
                OkHttpClient.Builder builder3 = builder2
                        .writeTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(15L, TimeUnit.SECONDS)
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true);
                JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(OkHttpTracer.buildTracer, null, builder3);
                NetOKAspect aspect = NetOKAspect.aspectOf();
                Object[] args = {builder3, joinPoint};
                OkHttpClient client = (OkHttpClient) aspect.aroundBuild(new HawkAssetOrBuildTask(args, 1).linkClosureAndJoinPoint(16));
                JoinPoint.StaticPart staticPart2 = OkHttpTracer.buildTracer;
                RequestCache.services.size();
            }
            // Relies on Listener.class being present in RequestCache.services. The guarded block
            // above fills that key on the first run.
            NetworkEvent networkEvent = new NetworkEvent();
            ((Listener) RequestCache.services.get(Listener.class)).accept(networkEvent);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the woven build call without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
