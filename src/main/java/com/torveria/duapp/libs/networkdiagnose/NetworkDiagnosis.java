/*
 * Gates, starts and reports network diagnoses through process-wide static state. updateConfig
 * compares one sample rate with the config's thresholds to set the inRange and report flags and
 * the enabled module list, and rebuilds defaultClient with the config's timeouts. startDiagnosis
 * checks those gates, throttles by the configured interval, submits a NetworkDiagnoseTask to
 * executor and returns a trace id. reportResult later uses the same flags to decide whether a
 * completed or incomplete result goes to the event collector. startDiagnosis and updateConfig hold
 * the same class monitor, so a config swap never interleaves with a start decision.
 */
package com.torveria.duapp.libs.networkdiagnose;

import android.annotation.SuppressLint;
import android.content.Context;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.networkdiagnose.tasks.DiagnosisHostTask;

import aop.JoinPointFactory;
import app.thread.NamedThreadPoolExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function5;

import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  复杂网络检测触发入口
 */
@SuppressLint("StaticFieldLeak")
public final class NetworkDiagnosis {
    private static final String TAG = "NetworkDiagnosis";

    // updateConfig 中 OkHttpClient.Builder#build() 的切点
    public static final JoinPoint.StaticPart updateBuildJoinPoint;
    // 默认 OkHttpClient.Builder#build() 的切点
    public static final JoinPoint.StaticPart defaultBuildJoinPoint;

    /**
     * Built once at class load with 5 s connect, read and write timeouts and a 10 s whole-call
     * timeout; a pool that keeps 0 idle connections means idle connections are not held for reuse.
     */
    public static final OkHttpClient defaultOkHttpClient;

    static {
        JoinPointFactory factory = new JoinPointFactory(NetworkDiagnosis.class, "NetworkDiagnosis.kt");
        updateBuildJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 0);
        defaultBuildJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 0);
        new NamedThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
                "\u200bcom.torveria.duapp.libs.networkdiagnose.NetworkDiagnosis");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .callTimeout(10, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(0, 60L, TimeUnit.SECONDS));
        // The builder goes through NetOKAspect.aroundBuild with this join point instead of a
        // direct build() call, so the aspect's around advice wraps the client's creation; the
        // advice's return value is cast back to OkHttpClient.
        JoinPoint joinPoint = JoinPointFactory.makeJP(defaultBuildJoinPoint, null, builder);
        try {
            defaultOkHttpClient = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(
                    new BuildClientProceed(new Object[]{builder, joinPoint}).linkClosureAndJoinPoint(16));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Must be set before updateConfig runs, since updateConfig calls newBuilder() on it and then
     * replaces it with the reconfigured client.
     */
    public static OkHttpClient defaultClient;
    public static ExecutorService executor;

    public static Context context;
    public static Dns dns;

    // 本机是否在复杂网络检测的分流内
    // 在的话才触发复杂网络检测的流程
    public static boolean inRange;
    // 是否采样上报
    public static boolean reportSampled;
    // 是否上报未完成的诊断结果
    public static boolean reportIncomplete;
    // 是否采样上报错误
    public static boolean errReportSampled;

    /**
     * Wall-clock milliseconds of the last accepted start; it is 0 until then, so the first call is
     * never throttled.
     */
    public static long lastDiagnoseTime;
    @Nullable
    public static String currentTraceId;
    @Nullable
    public static String lastTraceId;
    @NotNull
    public static Config config = new Config();
    @NotNull
    public static List<String> enabledModules = CollectionsKt.emptyList();


    @NotNull
    public static final NetworkDiagnosis INSTANCE = new NetworkDiagnosis();

    @Nullable
    public synchronized static String startDiagnosis(@NotNull String moduleName, @NotNull String scene, int diagnoseType, @Nullable Object extraData) {
        // Returns null when the device is outside the sampled range, no context has been set, or
        // updateConfig did not enable this module.
        if (!inRange || context == null || !enabledModules.contains(moduleName)) {
            return null;
        }

        // While a trace id is held, callers share it rather than starting a second task.
        if (currentTraceId != null) {
            return currentTraceId;
        }

        // The interval is in seconds: with an interval of 300 and the last start at T, every call
        // before T + 300000 ms gets lastTraceId back and starts nothing.
        if (System.currentTimeMillis() < (lastDiagnoseTime + config.getDiagnoseInterval() * 1000)) {
            return lastTraceId;
        }
        lastDiagnoseTime = System.currentTimeMillis();

        List<String> protocols = CollectionsKt.emptyList();

        String traceId = UUID.randomUUID().toString();
        executor.execute(new NetworkDiagnoseTask(
                diagnoseType, moduleName, scene, traceId, protocols, extraData
        ));

        currentTraceId = traceId;
        lastTraceId = traceId;
        return traceId;
    }

    public static void reportResult(NetworkDiagnoseResult networkDiagnoseResult) {
        Map<String, DiagnosisHostTask.Result> map = networkDiagnoseResult.getDewuDiagnoseResult();

        boolean errExist = false;

        // The scan stops at the first host whose result is not a success; one failure is enough to
        // mark an error.
        if (!map.isEmpty()) {
            Iterator<Map.Entry<String, DiagnosisHostTask.Result>> iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                if (!iterator.next().getValue().success()) {
                    errExist = true;
                    break;
                }
            }
        }

        boolean sampled = reportSampled || (errReportSampled && errExist);

        // Example: reportSampled false, errReportSampled true and one failed host give sampled
        // true, so a completed result is written; an incomplete result ignores sampled and is
        // written only when reportIncomplete is set.
        boolean writeFatal = networkDiagnoseResult.getCompleted() ? sampled : reportIncomplete ;

        if (writeFatal) {
            ((Function5) NetworkDiagnoseLogger.eventCollector).invoke("networkDiagnosis",
                    "网络诊断",
                    MapsKt.mapOf(TuplesKt.to("module", "apm"),
                            TuplesKt.to("traceId", networkDiagnoseResult.getTraceId()),
                            TuplesKt.to("issueId", networkDiagnoseResult.getIssueId()),
                            TuplesKt.to("diagnoseType", String.valueOf(networkDiagnoseResult.getDiagnoseType()))),
                    MapsKt.mapOf(TuplesKt.to("networkDiagnosis", networkDiagnoseResult)),
                    Boolean.TRUE
            );
        }
    }

    public void updateConfig(@NotNull Config config, float sampleRate) {
        synchronized (NetworkDiagnosis.class) {
            NetworkDiagnosis.config = config;
            // Each flag holds when sampleRate is below its threshold: with sampleRate 0.3, a
            // rangeV2 of 0.5 gives inRange true, while a reportSampling of 0.1 gives reportSampled
            // false.
            inRange = sampleRate < config.getRangeV2();
            reportSampled = sampleRate < config.getReportSampling();
            reportIncomplete = sampleRate < config.getReportIncomplete();
            errReportSampled = sampleRate < config.getErrReportSampling();

            Map<String, Float> moduleRanges = config.getModuleRanges();
            Map<String, Float> toM = new LinkedHashMap<>();
            // A module stays enabled when sampleRate is below its own range, in the map's order:
            // ranges {a: 0.5, b: 0.2} at rate 0.3 give [a]. The list is assigned whole rather than
            // edited.
            for (Map.Entry<String, Float> entry : moduleRanges.entrySet()) {
                if (sampleRate < entry.getValue()) {
                    toM.put(entry.getKey(), entry.getValue());
                }
            }
            List<String> list = new ArrayList<>(toM.size());
            for (Map.Entry<String, Float> entry : toM.entrySet()) {
                list.add(entry.getKey());
            }
            enabledModules = list;

            // The socket timeout covers connect, read and write, and the call timeout gets the
            // rest of the request budget: request 15 s with socket 5 s gives 10 s, while request 3
            // s with socket 5 s clamps to 0, which OkHttp treats as no call timeout.
            OkHttpClient.Builder builder = defaultClient.newBuilder()
                    .connectTimeout(config.getHttpSocketTimeOut(), TimeUnit.SECONDS)
                    .readTimeout(config.getHttpSocketTimeOut(), TimeUnit.SECONDS)
                    .writeTimeout(config.getHttpSocketTimeOut(), TimeUnit.SECONDS)
                    .callTimeout(Math.max(config.getHttpRequestTimeOut() - config.getHttpSocketTimeOut(), 0), TimeUnit.SECONDS);
            JoinPoint joinPoint = JoinPointFactory.makeJP(updateBuildJoinPoint, this, builder);
            try {
                defaultClient = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(
                        new AspectProceedingCall(new Object[]{this, builder, joinPoint}, 0).linkClosureAndJoinPoint(4112));
            } catch (Throwable e) {
                throw rethrow(e);
            }

            NetworkDiagnoseLogger.info(TAG, "updateConfig " + inRange);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(e), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
