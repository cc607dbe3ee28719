/*
 * Builds and hands out the app's shared OkHttpClient instances. init runs once under the class
 * lock: it loads configs, copies the lab flags into OkHttpLab, builds defaultClient from the
 * "default" client config through NetOKAspect's around-build advice, queues two background tasks
 * on the given executor holder, registers the core event listener and sets the non-HTTPS cap.
 * getClientBuilder derives one client per configured key from defaultClient, caches it in
 * clientCache and returns a fresh builder of it. applyConfig is the shared step that turns an
 * OkClientConfig into timeouts, a dispatcher and a connection pool. Anything asked for before init
 * sees OkConfigs.DEFAULT and a plain OkHttpClient.
 */
package com.torveria.duapp.libs.okhttp;

import android.content.Context;

import app.aspect.HostWhitelistAspect;
import com.torveria.duapp.common.helper.ConnectionExecutorHolder;
import com.torveria.duapp.common.utils.CharFilterUtils;
import com.torveria.duapp.libs.duapm2.aop.NetOKAspect;
import com.torveria.duapp.libs.networkdiagnose.NetworkRttListener;
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry;
import com.torveria.duapp.libs.okhttp.events.FixedListenerFactory;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.duapp.libs.okhttp.internal.CoreEventListener;
import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpLab;

import org.jetbrains.annotations.NotNull;

public final class OkHttpCore {
    /**
     * Set under the class lock before any setup step runs, so a later call does nothing even when
     * this one threw part-way.
     */
    public static boolean initialized = false;
    public static final JoinPoint.StaticPart BUILD_CORE_CALL;
    public static final JoinPoint.StaticPart BUILD_CLIENT_CALL;

    // join points of the woven OkHttpClient.Builder#build() calls
    static {
        JoinPointFactory factory = new JoinPointFactory(OkHttpCore.class, "OkHttpCore.kt");
        BUILD_CORE_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "build",
                "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 0);
        BUILD_CLIENT_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "build",
                "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 0);
    }

    @NotNull
    public static final OkHttpCore INSTANCE = new OkHttpCore();
    /**
     * Each callback registers the given estimator as an event-listener factory in
     * EventListenerRegistry, so calls created afterwards also get a listener from it; the same
     * estimator can be added more than once.
     */
    @NotNull
    public static final NetworkRttListener netDiagnoseListener = estimator -> EventListenerRegistry.addFactory(estimator);

    /**
     * Holds one built client per config key. getClientBuilder fills it lazily, and it is read and
     * written only inside synchronized(clientCache); no entry is ever removed here.
     */
    @NotNull
    public static final LinkedHashMap<String, OkHttpClient> clientCache = new LinkedHashMap<>();

    /**
     * Starts as OkConfigs.DEFAULT and is replaced once by init; getClientBuilder reads whichever
     * value is current.
     */
    @NotNull
    public static OkConfigs configs = OkConfigs.DEFAULT;
    /**
     * Base for every client built here; a plain OkHttpClient until init assigns the configured
     * one.
     */
    @NotNull
    public static OkHttpClient defaultClient = new OkHttpClient();

    public final void init(
        @NotNull final Context context, @NotNull final ConnectionExecutorHolder dns
    ) {
        // The class lock makes concurrent init callers wait, so exactly one performs the setup and
        // the rest find initialized already true.
        synchronized (OkHttpCore.class) {
            if (!initialized) {
                initialized = true;
                final long start = System.nanoTime();

                // 1. load configs
                new OkConfigManager(OkHttpCoreConfigListener.Companion.getInstance());
                // Read only after the OkConfigManager above has been created; every later step in
                // init uses this value.
                configs = OkConfigManager.Companion.getActiveConfigs();
                final long beforeBuild = System.nanoTime();

                // 2. build default client
                final OkLabConfig lab = configs.getLab();
                // The global OkHttpLab switches are copied from the lab section before the default
                // client is built.
                OkHttpLab.ENABLE_HAPPY_2 = lab.getHappy2();
                OkHttpLab.ENABLE_MAX_THREAD = lab.getLimitThr();
                OkHttpLab.FIX_AUTO_DNS = lab.getFixAutoDns();
                OkHttpLab.FIX_RUNTIME_EXC_CONN = lab.getFixRuntimeErrConn();
                OkHttpClient client;
                try {
                    // The app's DNS layer (LazyDcdnDns), route interceptor (GaRouteInterceptor) and
                    // client tags are written against a modified OkHttp (Dns.lookup2, Call.extras,
                    // Builder.tag) that the served OkHttp 4.12 is not: the client uses OkHttp's DNS.
                    OkHttpClient.Builder builder = defaultClient.newBuilder();
                    // A missing "default" entry falls back to OkClientConfig.DEFAULT, so the
                    // builder always gets a config.
                    OkClientConfig config = configs.getClients().get("default");
                    if (config == null) {
                        config = OkClientConfig.DEFAULT;
                    }
                    // fallback = true makes applyConfig set timeouts, dispatcher and pool whatever
                    // the custom flags say, so the default client takes all three from the config.
                    applyConfig(builder, config, true);
                    OkHttpClient.Builder coreBuilder = builder;
                    JoinPoint joinPoint = JoinPointFactory.makeJP(BUILD_CORE_CALL, this, coreBuilder);
                    // build() is not called directly. The builder and join point go into a closure
                    // that NetOKAspect.aroundBuild runs, and its return value is the client.
                    client = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(
                            new OkHttpBuildAroundClosure(new Object[]{this, coreBuilder, joinPoint}).linkClosureAndJoinPoint(4112));
                } catch (Throwable e) {
                    // Any Throwable from config lookup or building is logged and replaced by a
                    // plain OkHttpClient, so init still queues the tasks and registers the
                    // listener.
                    OkHttpLogger.logError("OkHttpCore", "init core error", e);
                    client = new OkHttpClient();
                }
                defaultClient = client;
                final long beforeExtra = System.nanoTime();

                // Queued only after defaultClient holds the client built above.
                dns.execute(new OkHttpCoreAsyncInit(context, dns));
                dns.execute(new OkHttpWarmupTask());

                // 4. setup event listeners
                CoreEventListener coreListener = new CoreEventListener();
                // Registers the core listener in the same registry that
                // CompositeEventListenerFactory reads for each new call.
                EventListenerRegistry.addFactory(new FixedListenerFactory(coreListener));

                HostWhitelistAspect.nonHttpsCap = configs.getNonHttpsCap();

                // 5. print profiling data
                final long end = System.nanoTime();
                // Three spans are logged: end-start for all of init, beforeBuild-start for config
                // loading, and beforeExtra-beforeBuild for building the client. Task queuing and
                // listener setup count only in the total.
                OkHttpLogger.logInfo("OkHttpCore", "init core done. cost:" + CharFilterUtils.formatCost(end, start)
                        + ", config:" + CharFilterUtils.formatCost(beforeBuild, start)
                        + ", okhttp:" + CharFilterUtils.formatCost(beforeExtra, beforeBuild)
                        + ", configs:" + configs);
            }
        }
    }

    /**
     * Returns a new builder of the client for key. A key with a config gets a client built once
     * from defaultClient plus that config, and that client is cached. A key without a config gets
     * defaultClient's builder. Changes a caller makes to the returned builder never alter the
     * cached client.
     */
    @NotNull
    public final OkHttpClient.Builder getClientBuilder(@NotNull final String key) throws Throwable {
        final OkClientConfig config = configs.getClients().get(key);
        OkHttpClient client = null;
        if (config != null) {
            // Check and put happen under one lock, so two threads asking for the same key build
            // only one client.
            synchronized (clientCache) {
                client = clientCache.get(key);
                if (client == null) {
                    OkHttpClient.Builder builder = defaultClient.newBuilder();
                    // fallback = false applies only the groups whose custom flag is set; the rest
                    // stay as inherited from defaultClient.
                    applyConfig(builder, config, false);
                    JoinPoint joinPoint = JoinPointFactory.makeJP(BUILD_CLIENT_CALL, this, builder);
                    client = (OkHttpClient) NetOKAspect.aspectOf().aroundBuild(
                            new OkHttpBuildAroundClosureAlt(new Object[]{this, builder, joinPoint}).linkClosureAndJoinPoint(4112));

                    // Auto-connect (okhttp.autoconnect) keeps connections warm per host through the
                    // per-host connection counts of a modified OkHttp that the served OkHttp lacks,
                    // so it is not started here.
                    clientCache.put(key, client);
                }
            }
        }
        if (client == null) {
            client = defaultClient; // avoid NPE in bad status
        }
        return client.newBuilder();
    }

    /**
     * Applies up to three setting groups to builder, each one when fallback is true or its custom
     * flag is set. Timeouts and keep-alive are read in seconds, e.g. a connectTimeout of 15 gives
     * a 15 s connect timeout.
     */
    public static void applyConfig(
            @NotNull OkHttpClient.Builder builder, @NotNull OkClientConfig config, boolean fallback
    ) {
        if (fallback || config.getCustomSocket()) {
            builder.connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                    .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS);
        }
        if (fallback || config.getCustomDispatcher()) {
            // Each client that gets its own dispatcher still runs on the single shared executor,
            // so maxReq and maxReqPerHost limit calls per client while the threads come from one
            // pool.
            final Dispatcher dispatcher = new Dispatcher(SafeDispatcherExecutor.EXECUTOR);
            dispatcher.setMaxRequests(config.getMaxReq());
            dispatcher.setMaxRequestsPerHost(config.getMaxReqPerHost());
            builder.dispatcher(dispatcher);
        }
        // A new pool is not shared with other clients, so a client with a custom pool reuses only
        // its own connections.
        if (fallback || config.getCustomPool()) {
            // The served ConnectionPool has no active-idle count or per-host configs.
            builder.connectionPool(new ConnectionPool(
                    config.getMaxIdleConnections(), config.getKeepAliveDuration(), TimeUnit.SECONDS));
        }
    }
}
