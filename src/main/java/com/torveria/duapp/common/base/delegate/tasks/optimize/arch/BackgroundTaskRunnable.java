/*
 * Runs one of three background jobs chosen by kind, reading its inputs from target and payload.
 * Kind 0 builds an OkHttp client through NetOKAspect.aroundBuild and pings the redirect experiment
 * URL. Kind 1 turns an image load failure into a DuBpm report. Any other kind uploads a file
 * through OssUploader. Any throwable from a branch is rethrown unchanged through sneakyThrow, so
 * run() declares no checked exceptions.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoViewLoader;
import com.torveria.duapp.libs.okhttp.OkHttpCore;
import com.torveria.duapp.libs.du_hawk.bundle.HawkAssetOrBuildTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.text.StringsKt;

import maps.MapBuilder2;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import app.monitor2.OssUploader;

public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or anything else for the upload. It also decides how
     * target and payload are cast.
     */
    public final int kind;

    /**
     * Used as the load-failure Throwable for kind 1 and as a String passed to the uploader for
     * other kinds. Kind 0 ignores it.
     */
    public final Object target;
    /**
     * Cast per kind to a RedirectExperimentTask.RedirectConfig, a
     * FrescoViewLoader.FrescoControllerListener, or a file path String. A payload of the wrong
     * type fails with ClassCastException when run() reaches the cast.
     */
    public final Object payload;

    public BackgroundTaskRunnable(int kind, Object target, Object bundle) {

        this.kind = kind;
        this.target = target;
        this.payload = bundle;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    OkHttpClient.Builder builder = OkHttpCore.INSTANCE.getClientBuilder("RedirectExperiment");
                    // The OkHttp pool keeps at most 5 idle connections, each for 5 seconds, so
                    // this experiment does not hold sockets open long after it finishes.
                    ConnectionPool pool = new ConnectionPool(
                        5, 5, TimeUnit.SECONDS);
                    builder = builder.connectionPool(pool);

                    // Pairs the builder with a join point for
                    // RedirectExperimentTask.requestTraceFactory, so the aspect sees this build as
                    // a traced client build.
                    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(RedirectExperimentTask.requestTraceFactory, null, builder);
                    NetOKAspect aspect = NetOKAspect.aspectOf();
                    Object[] args = {builder, joinPoint};
                    // The builder and join point go into NetOKAspect.aroundBuild, and the client
                    // it returns is used for both pings.
                    final OkHttpClient client = (OkHttpClient) aspect.aroundBuild(new HawkAssetOrBuildTask(args, 1).linkClosureAndJoinPoint(16));
                    final RedirectExperimentTask.RedirectConfig redirectConfig = (RedirectExperimentTask.RedirectConfig) payload;

                    // When the first ping returns true, the same URL is pinged once more with the
                    // same client. When it returns false, there is no second request.
                    if (RedirectExperimentTask.pingUrl(client, redirectConfig.url)) {
                        RedirectExperimentTask.pingUrl(client, redirectConfig.url);
                    }

                    return;
                case 1:
                    final Throwable throwable = (Throwable) target;
                    FrescoViewLoader.FrescoControllerListener listener = (FrescoViewLoader.FrescoControllerListener) payload;

                    String message;
                    String empty = "";

                    String stringValue;
                    // Guarantees message is never null. A null throwable, or a null toString(),
                    // gives "", and an empty message lands in the CommonImage branch below.
                    if (throwable != null) {
                        stringValue = throwable.toString();
                        if (stringValue == null) {

                            stringValue = "";
                        }
                    } else {
                        stringValue = "";
                    }

                    message = stringValue;

                    // Report fields are url, message, page and callerStack, plus a fixed type
                    // label. listener.callerContext is dereferenced without a null check.
                    Map data = MapBuilder2.of("type", "图片加载失败");
                    data.put("url", listener.url);
                    data.put("message", message);
                    CallerContextEntity callerContextEntity = listener.callerContext;
                    data.put("page", callerContextEntity.page);
                    Throwable th2 = callerContextEntity.callerStack;

                    // callerStack stays "" when the caller context holds no recorded stack.
                    if (th2 != null) {
                        String exceptionsKt = ExceptionsKt.stackTraceToString(th2);
                        if (exceptionsKt != null) {
                            empty = exceptionsKt;
                        }
                    }
                    data.put("callerStack", empty);

                    // Empty messages, and messages that contain any listed
                    // network error text, are reported as CommonImage. All other messages are
                    // reported as ImageLoadFailed.
                    if (message.length() > 0 && !message.contains("SocketTimeoutException") && !message.contains("UnknownHostException") && !message.contains("SocketException") && !message.contains("IOException: TYPE_RST_STREAM") && !message.contains("java.net.ConnectException") && !message.contains("java.io.IOException: Unexpected HTTP code")) {
                        Lazy<DuBpm> lazy = DuBpm.instance;
                        DuBpm.BpmReporter.report(DuBpm.Section.ImageLoadFailed, data, throwable, 8);
                    } else {
                        Lazy<DuBpm> lazy = DuBpm.instance;
                        DuBpm.BpmReporter.report(DuBpm.Section.CommonImage, data, throwable, 8);
                    }

                    return;
                default:
                    // Any kind other than 0 or 1 comes here. payload is the local file path and
                    // target is the String passed as the second argument to uploadOfflineZip.
                    OssUploader.sharedInstance.uploadOfflineZip(new File((String) payload), (String) target);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable with its real type. The RuntimeException return type
            // only lets this be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the woven build call without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
