/*
 * Start-up task that initialises OkHttpCore and then builds three OkHttp clients, from the builder
 * keys ConfigCenter, HotFix and SLS, handing each client to its consumer. Each build runs through
 * NetOKAspect.aroundBuild with a join point made from one of the three static parts, so the aspect
 * treats it as a call to OkHttpClient.Builder.build. onTaskRun has three separate try blocks: core
 * setup, monitor registration and client building. A failure in one is logged, and the later
 * blocks still run. The config center and NetworkUtil each hold a latch, and this task counts it
 * down right after storing their client.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.du_hawk.bundle.HawkAssetOrBuildTask;
import com.torveria.duapp.libs.okhttp.OkHttpCore;
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;

import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import app.log2.AppLogger;

import logging.Logger2;

import net.syrovel.NetMonitorListener;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.robust.monitor.NetworkUtil;
import app.robust.monitor.RobustLog;
import robust.RobustMetrics;

import app.task2.TaskBootstrap;

public final class OkHttpCoreTask extends TaskBootstrap {

    /**
     * Static parts describing OkHttpClient.Builder.build calls, one for each client built below.
     * All three are made identically and differ only in which build they are paired with.
     */
    public static final JoinPoint.StaticPart okHttpBuildJoinPointConfigCenter;
    public static final JoinPoint.StaticPart okHttpBuildJoinPointHotFix;
    public static final JoinPoint.StaticPart okHttpBuildJoinPointSls;

    static {
        JoinPointFactory factory = new JoinPointFactory(OkHttpCoreTask.class, "OkHttpCoreTask.kt");
        okHttpBuildJoinPointConfigCenter = factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature(
                        "1",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"
                )
        );
        okHttpBuildJoinPointHotFix = factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature(
                        "1",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"
                )
        );
        okHttpBuildJoinPointSls = factory.makeStaticPart(
                "method-call",
                factory.makeMethodSignature(
                        "1",
                        "build",
                        "okhttp3.OkHttpClient$Builder",
                        "",
                        "",
                        "",
                        "okhttp3.OkHttpClient"
                )
        );
    }

    public OkHttpCoreTask(Application application, String process, boolean isMainProcess) {
        super(application, process, isMainProcess);
    }

    @Override
    public final void onTaskRun(@NotNull String process) {
        AppLogger.tag("OkHttpCore").info("OkHttpCore init start");

        try {
            Function4 previousLogFunction = OkHttpLogger.logCollector;
            // The collectors are set before init runs, so the handlers are already in place for
            // anything init reports.
            OkHttpLogger.eventCollector = (Function5) OkHttpCoreTaskEventHandler.INSTANCE;
            OkHttpLogger.logCollector = OkHttpCoreTaskLogHandler.INSTANCE;
            // init receives the application and DuThreadPool.healthyThreadPool.
            OkHttpCore.INSTANCE.init(instance, DuThreadPool.healthyThreadPool);

            AppLogger.tag("OkHttpCore").info("OkHttpCore init done");
        } catch (Throwable throwable) {
            Logger2.getLogger("OkHttp").error("OkHttpCore", "OkHttpCore init error", throwable);
        }

        // 采样值只生成一次并持久化，命中远程配置比例时才注册网络监控
        try {
            // The stored value defaults to -1.0, so a negative value means no sample has been
            // drawn yet. A fresh Math.random() value lies in [0, 1) and is saved, so each install
            // draws once and keeps the same outcome across launches.
            Double storedSample = (Double) MmkvUtils.get(-1.0, "du-okhttp-core-default", null);
            double randomSample;
            if (storedSample >= 0.0) {
                randomSample = storedSample.doubleValue();
            } else {
                randomSample = Math.random();
                MmkvUtils.put(randomSample, "du-okhttp-core-default", null);
            }

            // With the default threshold of 1.0 every sample qualifies. With a remote value of
            // 0.3, a stored sample of 0.25 registers the monitor and one of 0.4 does not.
            if (randomSample < RemoteConfigHelper.getDouble(1.0, "OkConfig", "enablePreMonitor")) {
                EventListenerRegistry.addFactory(NetMonitorListener.factory);
            }
        } catch (Throwable throwable) {
            Logger2.getLogger("OkHttp").error("OkHttpCore", "OkHttpCore register error", throwable);
        }

        try {
            ConfigCenterConfig config = ConfigCenter.getConfig();
            OkHttpCore okHttpCore = OkHttpCore.INSTANCE;

            OkHttpClient.Builder okHttpClientBuilder = okHttpCore.getClientBuilder("ConfigCenter");
            JoinPoint configCenterJoinPoint = JoinPointFactory.makeJoinPoint(
                    okHttpBuildJoinPointConfigCenter,
                    this,
                    okHttpClientBuilder
            );
            NetOKAspect configCenterAspect = NetOKAspect.aspectOf();
            Object[] configCenterArgs = {okHttpClientBuilder, configCenterJoinPoint};
            // The builder and its join point are packed into a closure that the aspect runs around
            // the real build, and the client that results becomes the config center's client.
            config.httpClient = (OkHttpClient) configCenterAspect.aroundBuild(
                    new HawkAssetOrBuildTask(configCenterArgs, 1).linkClosureAndJoinPoint(4112));
            // The latch is released only after httpClient has been set. A null latch is skipped.
            CountDownLatch countDownLatch = config.initLatch;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }

            OkHttpClient.Builder builder = okHttpCore.getClientBuilder("HotFix");
            JoinPoint hotFixJoinPoint = JoinPointFactory.makeJoinPoint(
                    okHttpBuildJoinPointHotFix,
                    this,
                    builder
            );
            NetOKAspect hotFixAspect = NetOKAspect.aspectOf();
            Object[] hotFixArgs = {builder, hotFixJoinPoint};
            OkHttpClient okHttpClient = (OkHttpClient) hotFixAspect.aroundBuild(
                    new HawkAssetOrBuildTask(hotFixArgs, 1).linkClosureAndJoinPoint(4112));

            OkHttpClient previousClient = NetworkUtil.dwOkHttpClient;
            // Start time is recorded as 0, and init start and end as the same current time.
            RobustMetrics.taskStartInitTimeMillis = 0L;
            RobustMetrics.initEndTimeMillis = RobustMetrics.initStartTimeMillis = System.currentTimeMillis();
            RobustMetrics.initState = 1;
            // The served OkHttp has no client tag (Builder.tag was the modified OkHttp's): the
            // tag is the builder's key.
            RobustLog.log("setDwOkHttp dwOkHttpTaskStartInitTimeMillis: 0, dwOkHttpTaskStartInitSuccess: true, tag: "
                    + "HotFix");
            // The success flag and the client are written before the latch is counted down, so a
            // thread released by the latch sees both.
            NetworkUtil.dwOkHttpTaskStartInitSuccess = true;
            NetworkUtil.dwOkHttpClient = okHttpClient;
            NetworkUtil.dwOkHttpInitLatch.countDown();

            OkHttpClient.Builder slsBuilder = okHttpCore.getClientBuilder("SLS");
            JoinPoint slsJoinPoint = JoinPointFactory.makeJoinPoint(
                    okHttpBuildJoinPointSls,
                    this,
                    slsBuilder
            );
            NetOKAspect slsAspect = NetOKAspect.aspectOf();
            Object[] slsArgs = {slsBuilder, slsJoinPoint};
            // The SLS client is handed to DuDCGlobal.register rather than stored here.
            DuDCGlobal.register((OkHttpClient) slsAspect.aroundBuild(
                    new HawkAssetOrBuildTask(slsArgs, 1).linkClosureAndJoinPoint(4112)));
            AppLogger.tag("OkHttpCore").info("Setup clients done.");
        } catch (Throwable throwable) {
            // An exception in one build skips the later builds. A ConfigCenter failure leaves
            // HotFix and SLS unbuilt and neither latch released, because both countDown calls are
            // inside this try.
            Logger2.getLogger("OkHttp").error("OkHttpCore", "Setup clients error", throwable);
        }

        // A post-setup runnable (PostSetupRunnable(this, 0)) was queued here; no such class or
        // work stands in the tree, and OkHttpCore.init already queues its async init and warm-up.
    }
}
