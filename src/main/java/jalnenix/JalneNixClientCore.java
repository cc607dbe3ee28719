/*
 * Builds log uploads and sends them over OkHttp on a background executor. Each send first sets the
 * URL from the endpoint and the group that errorListener returns. It then sets a body of UTF-8
 * text, compressed and passed through t1_2.c, with Content-Length and Log-Auth headers. Last, it
 * pairs the request with a response parser and an HttpTask and submits it. getHttpClient lazily
 * creates one OkHttpClient through buildHttpClient and an around-advice closure. endpoint,
 * errorListener and executor must be assigned before any send.
 */
package jalnenix;

import com.google.android.gms.internal.mlkit_vision_barcode.t1_2;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.ClientConfiguration;
import com.torveria.duapp.libs.widgetcollect.sls.LogException;
import com.torveria.duapp.libs.widgetcollect.sls.ResponseParsers.PostCachedLogResponseParser;
import com.torveria.duapp.libs.widgetcollect.sls.ResponseParsers.PostLogResponseParser;
import com.torveria.duapp.libs.widgetcollect.sls.core.http.HttpMethod;
import com.torveria.duapp.libs.widgetcollect.sls.model.LogGroup;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import com.torveria.duapp.common.utils.CompressUtils;
import log.callback2.LogCallback;
import log2.SlsConfig;
import log2.SlsLogEntry;
import logging.Logger2;
import okhttp3.OkHttpClient;
import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;
import sls.HttpRequest;
import sls.HttpTask;
import sls.TaskFuture;

public final class JalneNixClientCore {

    public ClientConfiguration configuration;

    /**
     * Both fill methods read this on every send, and SafeHostnameVerifier reads it during
     * handshakes. Only its scheme and host are used, so any port or path in it is dropped from
     * request URLs.
     */
    public volatile URI endpoint;
    public DownloadMonitorHelper errorListener;

    public ExecutorService executor;
    public OkHttpClient httpClient;
    /**
     * True once httpClient was derived from the global client of DuDCGlobal. While it is false,
     * getHttpClient keeps trying to switch to that client.
     */
    public volatile boolean sharedClientInUse;

    /**
     * AOP
     */
    public static final JoinPoint.StaticPart joinPointSignature;

    static {
        // Built once at class load to describe a call to OkHttpClient.Builder.build that returns
        // OkHttpClient. buildHttpClient reuses it for every join point it makes.
        JoinPointFactory temp = new JoinPointFactory(JalneNixClientCore.class, "JalneNixClientCore.java");
        joinPointSignature = temp.makeStaticPart("method-call", temp.makeMethodSignature("1", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"));
    }

    // http heads
    public void fillCachedLogHeaders(SlsConfig request, HttpRequest httpRequest) throws LogException {
        String host = this.endpoint.getHost();
        HashMap headers = httpRequest.headers;
        headers.put("Content-Type", "application/json");
        headers.put("Content-Encoding", "deflate");

        try {
            // The body is the content as UTF-8, compressed, then passed through t1_2.c;
            // Content-Length counts bytes after that step.
            byte[] logBytes = request.content.getBytes(StandardCharsets.UTF_8);
            byte[] encryptLog = t1_2.c(CompressUtils.compress(logBytes));
            httpRequest.body = encryptLog;
            headers.put("Content-Length", String.valueOf(encryptLog.length));

            // t1_2.d computes this header from the current time in milliseconds, so its value
            // changes from one request to the next.
            headers.put("Log-Auth", t1_2.d(System.currentTimeMillis()));

        } catch (Exception e) {
            // Any failure while encoding, compressing or computing headers ends in this one
            // LogException, which has a null cause.
            throw new LogException("", "postLogRequest or requestMessage is not null", (Throwable)null, "");
        }
    }

    /**
     * Sets a POST to the accept path for the group that errorListener returns for the project and
     * log store. A null group is appended as the text null by string concatenation.
     */
    public void fillCachedLogRequest(SlsConfig request, HttpRequest logRequest) throws LogException {
        String project = request.project;
        String logStore = request.logStore;
        String url = errorListener.getAbTestGroup(project, logStore);

        String host = this.endpoint.getScheme() + "://" + this.endpoint.getHost();
        url = host + "/log/accept/v1/" + url;
        logRequest.url = url;
        logRequest.method = HttpMethod.POST;
    }

    /**
     * Configures the builder for log posting, then builds it through the NetOKAspect around-advice
     * instead of calling build directly. retry is true only when the builder came from the global
     * client.
     */
    public OkHttpClient buildHttpClient(OkHttpClient.Builder builder,
                                         ClientConfiguration configuration,
                                         Boolean retry) {

        try {
            // Redirects are not followed and no HTTP cache is set, so each post goes only to the
            // built URL.
            OkHttpClient.Builder ret = builder
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .retryOnConnectionFailure(retry)
                    .cache(null);
            ret = ret.hostnameVerifier(new SafeHostnameVerifier(this));

            // Without a configuration, the builder keeps the timeouts it already had. Values are
            // taken as milliseconds.
            if (configuration != null) {
                long connectionTimeout = (long)configuration.socketTimeout;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                ret.connectTimeout(connectionTimeout, unit)
                        .readTimeout(configuration.connectionTimeout, unit)
                        .writeTimeout(configuration.connectionTimeout, unit);
            }

            // The closure carries this core, the builder and the join point. When the aspect
            // proceeds, OkHttpBuildClosure.run calls build on that builder.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointSignature, this, ret);
            NetOKAspect aspect = NetOKAspect.aspectOf();
            Object[] closureState = new Object[]{this, ret, joinPoint};
            OkHttpBuildClosure closure = new OkHttpBuildClosure(closureState);
            // the aspect wraps the builder's build() call
            return (OkHttpClient) aspect.aroundBuild(closure.linkClosureAndJoinPoint(4112));
        } catch (Throwable $throwable) {
            throw $rethrow($throwable);
        }
    }

    public void fillLogRequest(SlsLogEntry request, HttpRequest logRequest) throws LogException {
        // Looks the group up by topic then source; fillCachedLogRequest passes project then
        // log store.
        String abTest = request.source;
        String project = request.topic;
        //ABTEST
        String ret = errorListener.getAbTestGroup(project, abTest);

        String host = this.endpoint.getScheme() + "://" + this.endpoint.getHost();
        ret = host + "/log/accept/v1/" + ret;
        logRequest.url = ret;
        logRequest.method = HttpMethod.POST;
    }

    /**
     * Example: the first call, with no global client, builds a fresh client with retries off and
     * leaves the flag false. A later call, once the global client exists, rebuilds from it with
     * retries on and sets the flag. After that the client is never rebuilt.
     */
    public OkHttpClient getHttpClient() {
        OkHttpClient client = DuDCGlobal.getOkHttpClient();

        // The unlocked check lets the common case return without synchronizing. The same test is
        // repeated under the lock, so racing threads build only one client.
        if (this.httpClient == null || !this.sharedClientInUse && client != null) {
            synchronized(this) {
                if (httpClient == null || (!sharedClientInUse && client != null)) {
                    if (client != null) {
                        OkHttpClient.Builder builder = client.newBuilder();
                        httpClient = buildHttpClient(builder,configuration,true);
                        this.sharedClientInUse = true;
                    } else {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        httpClient = buildHttpClient(builder,configuration,false);
                        this.sharedClientInUse = false;
                    }

                    Logger2.tag("JalneNix").info("setupOkhttpClientIfNeed ,dw=%s", this.sharedClientInUse);
                }
            }
        }

        return this.httpClient;
    }

    /**
     * The callback is held only weakly, so it must stay strongly reachable elsewhere, or it may be
     * collected before the response arrives. JalneNixClient does this by keeping noOpCallback in a
     * field.
     */
    public TaskFuture<DefaultEmitterA> sendCachedLog(SlsConfig request, final LogCallback<SlsConfig, DefaultEmitterA> callback)
            throws LogException {
        HttpRequest httpRequest = new HttpRequest();
        fillCachedLogRequest(request, httpRequest);
        fillCachedLogHeaders(request, httpRequest);
        PostCachedLogResponseParser responseParser = new PostCachedLogResponseParser();
        HttpTask<SlsConfig, DefaultEmitterA> httpCallTask = new HttpTask<>(getHttpClient(), request);
        if (callback != null) {
            httpCallTask.callback = new WeakReference(callback);
        }

        HttpCallable<SlsConfig, DefaultEmitterA> httpCallable = new HttpCallable<>(httpRequest, responseParser, httpCallTask);
        Future<DefaultEmitterA> future = this.executor.submit(httpCallable);
        TaskFuture<DefaultEmitterA> taskFuture = new TaskFuture<>();
        taskFuture.future = future;
        return taskFuture;

    }

    /**
     * Same flow as sendCachedLog, but the body is the log group serialized to JSON, and no
     * Content-Type header is set. JalneNixClient keeps the dispatcher in a field, so its weak
     * reference stays live.
     */
    public TaskFuture sendLog(SlsLogEntry request, final CallbackDispatcher callback)
            throws LogException {
        HttpRequest httpRequest = new HttpRequest();
        fillLogRequest(request, httpRequest);
        LogGroup logGroup = request.logGroup;
        HashMap headers = httpRequest.headers;
        headers.put("Content-Encoding", "deflate");

        try {
            String logGroupJsonString = logGroup.LogGroupToJsonString();
            byte[] logBytes = logGroupJsonString.getBytes(StandardCharsets.UTF_8);
            byte[] encryptLog = CompressUtils.compress(logBytes);
            byte[] encryptData = t1_2.c(encryptLog);
            httpRequest.body = encryptData;
            headers.put("Content-Length", String.valueOf(encryptData.length));
            headers.put("Log-Auth", t1_2.d(System.currentTimeMillis()));
        } catch (Exception e) {
            throw new LogException("", "postLogRequest or requestMessage is not null", (Throwable)null, "");
        }
        PostLogResponseParser responseParser = new PostLogResponseParser();
        HttpTask<SlsLogEntry, DefaultEmitterB> httpCallTask = new HttpTask<>(getHttpClient(), request);
        if (callback != null) {
            httpCallTask.callback = new WeakReference(callback);
        }

        HttpCallable<SlsLogEntry, DefaultEmitterB> httpCallable = new HttpCallable<>(httpRequest, responseParser, httpCallTask);
        Future<DefaultEmitterB> future = this.executor.submit(httpCallable);
        TaskFuture<DefaultEmitterB> taskFuture = new TaskFuture<>();
        taskFuture.future = future;
        return taskFuture;

    }

    /**
     * Generic erasure lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type only lets a call stand after throw and end the calling method.
     */
    private static <T extends Throwable> RuntimeException $rethrow(Throwable $ex) throws T {
        throw (T) $ex;
    }
}
