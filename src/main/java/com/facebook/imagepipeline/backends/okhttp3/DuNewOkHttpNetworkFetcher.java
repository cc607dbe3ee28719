/*
 * Fetches images for the Fresco pipeline with OkHttp GET requests, switching to a backup URL when
 * the image request carries a valid one. Instead of running the OkHttp call itself, each fetch
 * wraps it in a TrackedCall tagged with a scene name and hands it to the shared
 * NetworkQueueManager. The OkHttp response handler is stored on the TrackedCall before that
 * hand-off. Priority changes move a call between scenes, and cancellation is delegated to the
 * manager. Fallback data travels in a RequestExtraMap tag from fetch to the response handlers, is
 * reported through DuBpm and ends in getExtraMap, which also reads the TrackedCall's metrics after
 * onFetchCompletion.
 */
package com.facebook.imagepipeline.backends.okhttp3;

import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequests;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.common.logging.FLog;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.fallback.FallBackManager;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.infer.annotation.Nullsafe;
import com.torveria.duapp.libs.duimageloaderview.bpm.DuBpm;
import com.torveria.duapp.libs.network.RequestExtraMap;

import brimezo.NetworkQueueManager;
import brimezo.SceneQueueConfig;
import brimezo.TrackedCall;

import call.listener.CallListenerRegistry;
import call.listener.CallStateListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class DuNewOkHttpNetworkFetcher extends BaseNetworkFetcher<DuNewOkHttpNetworkFetcher.OkHttpNetworkFetchState> {
    /**
     * Only creates each Call; the call is executed by whatever runs the TrackedCall handed to the
     * manager.
     */
    private final Call.Factory mCallFactory;
    /**
     * Runs cancellation when the cancel request arrives on the main thread; the OkHttpClient
     * constructor uses the dispatcher's executor service.
     */
    private Executor mCancellationExecutor;
    /**
     * A no-store policy when disableOkHttpCache is true, which the two-argument constructor
     * defaults to. A null value adds no cache header, so OkHttp's own caching applies.
     */
    @Nullable
    private final CacheControl mCacheControl;
    private Dispatcher mDispatcher;

    /**
     * Must be non-null before fetchWithRequest runs, since that method reads nextId and enqueues
     * through it. Both callbacks also call it.
     */
    NetworkQueueManager manager;
    // 是否已做过首次兜底上报的标签
    private static volatile boolean hasFallbackUpload = false;

    /**
     * Returns the pending-call count of the "上屏" scene as a string under "count", or "0" if that
     * scene has no config. For example, 3 pending calls give {"count":"3"}.
     */
    public Map<String, String> getHiPriorityRequestCount() {
        Map<String, String> info = new HashMap<>();
        SceneQueueConfig config = NetworkQueueManager.getSceneConfig("上屏");
        int count = config != null ? config.pendingCalls.size() : 0;
        info.put("count", count + "");
        return info;
    }
    /**
     * Sums the pending calls of the "离屏" and "预载" scenes, counting a scene with no config as 0.
     * For example, 2 and 5 give {"count":"7"}.
     */
    public Map<String, String> getLowPriorityRequestCount() {
        Map<String, String> info = new HashMap<>();
        SceneQueueConfig offscreenCallsConfig = NetworkQueueManager.getSceneConfig("离屏");
        SceneQueueConfig preloadCallsConfig = NetworkQueueManager.getSceneConfig("预载");
        int count = offscreenCallsConfig != null ? offscreenCallsConfig.pendingCalls.size() : 0;
        count += preloadCallsConfig != null ? preloadCallsConfig.pendingCalls.size() : 0;
        info.put("count", count + "");
        return info;
    }

    /**
     * Filled in stages: submitTime in fetch, scene names and fetchInfo in fetchWithRequest, and
     * responseTime plus multiFallBackInfo in onResponse. fetchCompleteTime is set in
     * onFetchCompletion. These times use elapsedRealtime, while TrackedCall times use
     * uptimeMillis, so the two should not be mixed.
     */
    public static class OkHttpNetworkFetchState extends FetchState {
        public long submitTime;
        public long responseTime;
        public String sceneName;
        public String preSceneName;
        public TrackedCall fetchInfo;
        public Map<String, String> multiFallBackInfo;
        public long fetchCompleteTime;

        public OkHttpNetworkFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            super(consumer, producerContext);
        }
    }

    /**
     * Only this constructor sets mDispatcher and checks that manager, which fetchWithRequest and
     * the cancellation callback use, is available.
     */
    public DuNewOkHttpNetworkFetcher(OkHttpClient client) {
        // Chains to the three-argument constructor, which already read the manager instance. The
        // manager is then read again here and rejected if null.
        this(client, client.dispatcher().executorService());
        NetworkQueueManager instance = NetworkQueueManager.instance;
        if (instance == null) {
            throw new NullPointerException("You Should call Builder.init at first");
        }
        manager = instance;
        mDispatcher = client.dispatcher();
    }

    public DuNewOkHttpNetworkFetcher(Call.Factory callFactory, Executor cancellationExecutor) {
        this(callFactory, cancellationExecutor, true);
    }

    public DuNewOkHttpNetworkFetcher(Call.Factory callFactory, Executor cancellationExecutor, boolean disableOkHttpCache) {
        this.mCallFactory = callFactory;
        this.mCancellationExecutor = cancellationExecutor;
        this.manager = NetworkQueueManager.instance;
        this.mCacheControl = disableOkHttpCache
                ? new CacheControl.Builder().noStore().build()
                : null;
    }

    @Override
    public OkHttpNetworkFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new OkHttpNetworkFetchState(consumer, context);
    }
    /**
     * Any exception while building the request, such as a malformed URL rejected by
     * Request.Builder.url, is reported through callback.onFailure instead of propagating to the
     * pipeline.
     */
    @Override
    public void fetch(final OkHttpNetworkFetchState fetchState, final Callback callback) {
        fetchState.submitTime = SystemClock.elapsedRealtime();
        final Uri uri = fetchState.getUri();
        try {
            String mainUrl = uri.toString();
            // fallback info
            RequestExtraMap extraMap = new RequestExtraMap();
            // The backup URI is used only if it is non-empty and a network URI. In that case, for
            // main URL A and backup URL B, the request goes to B and the tag records originUrl A
            // and backupUrl B.
            Uri backupUri = FrescoRequests.getBackupUri(fetchState.getContext().getImageRequest());
            if (backupUri != null && !backupUri.toString().isEmpty() && UriUtil.isNetworkUri(backupUri)) {
                extraMap.put("originUrl",mainUrl);
                extraMap.put("backupUrl",backupUri.toString());
                // replace url if backupUrl is valid
                mainUrl = backupUri.toString();

                // Multi CDN fallback statistics
                if (!hasFallbackUpload) {
                    hasFallbackUpload = true;
                    extraMap.put("firstFallbackReqStart",String.valueOf(System.currentTimeMillis()));
                }
            }

            final Request.Builder requestBuilder = new Request.Builder().url(mainUrl).get();
            if (mCacheControl != null) {
                requestBuilder.cacheControl(mCacheControl);
            }

            // A byte range on the image request becomes a Range header, so the server may answer
            // with partial content handled in onResponse.
            BytesRange bytesRange = fetchState.getContext().getImageRequest().getBytesRange();
            if (bytesRange != null) {
                requestBuilder.addHeader("Range", bytesRange.toHttpRangeHeaderValue());
            }
            // Tagging the request by class lets getCdnFallbackInfo and onFailure read the fallback
            // data back from call.request().
            requestBuilder.tag(RequestExtraMap.class, extraMap);
            fetchWithRequest(fetchState, callback, requestBuilder.build());

        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * A request counts as a fallback only when its tag holds a non-empty backupUrl. Every fallback
     * response is reported as MultiCdnFallback. Only the stamped first fallback also reports
     * FirstFallbackResult, with cost equal to now minus the stamp; for example, stamp 1000 and now
     * 1350 give "350". The map is then kept on the fetch state for getExtraMap, and three
     * FallBackManager extras are set on the producer context.
     */
    private static void getCdnFallbackInfo(Call call, Response response, OkHttpNetworkFetchState fetchState){

        RequestExtraMap extraMap = call.request().tag(RequestExtraMap.class);
        String originUrl = "";
        String firstFallbackReqStart = "";
        Boolean isFallback = false;
        if(extraMap != null){
            String backupUrl = (String) extraMap.get("backupUrl");
            originUrl = (String) extraMap.get("originUrl");
            firstFallbackReqStart = (String) extraMap.get("firstFallbackReqStart");
            isFallback = (backupUrl != null&& !backupUrl.isEmpty());
        }
        if (isFallback) {
            // record fallback singal
            Map<String, String> fallBackInfo = new HashMap<>();
            // The request URL here is the backup URL because fetch replaced the main URL. A
            // different response request URL means OkHttp followed a redirect.
            String backupUrl = call.request().url().toString();
            String fallbackResponse = response.request().url().toString();
            fallBackInfo.put("backupUrl", backupUrl);
            fallBackInfo.put("originUrl", originUrl);
            fallBackInfo.put("isFallback", "true");
            if (backupUrl.equals(fallbackResponse)) {
                FLog.w("DuNewOkHttpNetworkFetcher", "fallback request url: " + backupUrl);
            } else {
                // redirected
                FLog.w("DuNewOkHttpNetworkFetcher", "fallback request url: " + backupUrl + ", fallback response url: " + fallbackResponse);
            }
            DuBpm.Section section = DuBpm.Section.MultiCdnFallback;
            DuBpm.instance.getValue().tracker.track(section.getValue(), null, fallBackInfo, false);

            // calculate the cost of first fallback request
            if (firstFallbackReqStart != null && !firstFallbackReqStart.isEmpty()) {
                long startTime = Long.parseLong(firstFallbackReqStart);
                long cost = System.currentTimeMillis() - startTime;
                fallBackInfo.put("firstFallbackReqCost", Long.toString(cost));
                fallBackInfo.put("firstFallbackReqCode", String.valueOf(response.code()));
                FLog.w("DuNewOkHttpNetworkFetcher", "first fallback request: " + fallBackInfo.toString());
                // 上报首次回退请求的结果
                DuBpm.Section firstSection = DuBpm.Section.FirstFallbackResult;
                DuBpm.instance.getValue().tracker.track(firstSection.getValue(), null, fallBackInfo, false);
            }

            fetchState.multiFallBackInfo = fallBackInfo;
            fetchState.getContext().getExtras().put(FallBackManager.SHOT_FALL_BACK_CACHE,true);
            fetchState.getContext().getExtras().put(FallBackManager.IS_FALL_BACK_REQ,true);
            fetchState.getContext().getExtras().put(FallBackManager.FALL_BACK_URL, Uri.parse(backupUrl));
        }
    }
    /**
     * The initial scene is "上屏" for HIGH priority and "预载" otherwise. The cancellation and
     * priority callbacks and the response handler are all attached before enqueueCall, the last
     * step, so the manager never receives a TrackedCall without its responseCallback.
     */
    public void fetchWithRequest(
            final OkHttpNetworkFetchState fetchState,
            final Callback callback,
            final Request request) {
        final Call call = mCallFactory.newCall(request);
        final String sceneName = isHighPriority(fetchState) ? "上屏" : "预载";
        fetchState.sceneName = sceneName;
        fetchState.preSceneName = sceneName;
        TrackedCall fetchInfo = new TrackedCall(sceneName, SystemClock.uptimeMillis(), call);
        // The shared counter gives each call a creation-order id.
        fetchInfo.uid = manager.nextId.getAndIncrement();
        // Listeners are notified on the calling thread, before the call is enqueued.
        for (CallStateListener listener : CallListenerRegistry.listeners) {
            listener.onCallStarted(fetchInfo);
        }
        fetchState.fetchInfo = fetchInfo;
        fetchState.getContext().addCallbacks(
                new BaseProducerContextCallbacks() {
                    @Override
                    public void onCancellationRequested() {
                        // Cancel requests from the main thread are moved to mCancellationExecutor
                        // so the manager's cancellation work stays off that thread. Requests from
                        // other threads cancel directly.
                        final boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
                        if (isMainThread) {
                            mCancellationExecutor.execute(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            manager.cancelCall(fetchInfo);
                                        }
                                    });
                        } else {
                            manager.cancelCall(fetchInfo);
                        }
                    }

                    @Override
                    public void onPriorityChanged() {
                        super.onPriorityChanged();
                        final String sceneName = fetchState.sceneName;
                        if (isHighPriority(fetchState)) {
                            fetchState.sceneName = "上屏";
                        } else {
                            fetchState.sceneName = "离屏";
                        }
                        fetchState.preSceneName = sceneName;
                        NetworkQueueManager queueManager = manager;
                        String newSceneName = fetchState.sceneName;
                        if (!Objects.equals(newSceneName, sceneName)) {
                            SceneQueueConfig oldConfig = NetworkQueueManager.getSceneConfig(sceneName);
                            // Locking the manager makes the pending-list removal and re-enqueue,
                            // or the running check, one step with respect to other code
                            // synchronized on the same manager.
                            synchronized (queueManager) {
                                // a pending call is re-queued under its new scene; a running call only takes the new scene's settings
                                if (oldConfig != null && oldConfig.pendingCalls.remove(fetchInfo)) {
                                    fetchInfo.changeScene(newSceneName);
                                    queueManager.enqueueCall(fetchInfo);
                                } else if (queueManager.runningQueue.contains(fetchInfo)) {
                                    fetchInfo.changeScene(newSceneName);
                                    SceneQueueConfig newConfig = NetworkQueueManager.getSceneConfig(newSceneName);
                                    if (newConfig != null) {
                                        fetchInfo.cancellable = newConfig.cancellable;
                                        fetchInfo.requeueAfterCancel = newConfig.requeueAfterCancellation;
                                    }
                                }
                            }
                            // Dispatch runs outside the lock, after a change of scene, so the
                            // re-queued call can be picked up.
                            queueManager.dispatch();
                        }
                    }
                });
        fetchInfo.responseCallback = new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                fetchState.responseTime = SystemClock.elapsedRealtime();
                // Fallback data is gathered before the body and status checks, so fallback
                // responses with error codes are still reported.
                getCdnFallbackInfo(call,response,fetchState);
                final ResponseBody body = response.body();
                if (body == null) {
                    handleException(call, new IOException("Response body null: " + response), callback);
                    return;
                }
                try {
                    // A non-successful status goes through handleException, so a call canceled
                    // meanwhile is reported as a cancellation. The finally block closes the body
                    // on every path, so callback.onResponse must consume the stream before it
                    // returns.
                    if (!response.isSuccessful()) {
                        handleException(call, new IOException("Unexpected HTTP code " + response), callback);
                        return;
                    }

                    // Any Content-Range other than the full 0-to-end range marks the result as
                    // partial. For example, a range starting at 1024 sets the partial flag, while
                    // from 0 with TO_END_OF_CONTENT does not.
                    BytesRange responseRange =
                            BytesRange.fromContentRangeHeader(response.header("Content-Range"));
                    if (responseRange != null
                            && !(responseRange.from == 0 && responseRange.to == BytesRange.TO_END_OF_CONTENT)) {
                        fetchState.setResponseBytesRange(responseRange);
                        fetchState.setOnNewResultStatusFlags(Consumer.IS_PARTIAL_RESULT);
                    }

                    // An unknown length of -1 is passed on as 0.
                    long contentLength = body.contentLength();
                    if (contentLength < 0) {
                        contentLength = 0;
                    }
                    callback.onResponse(body.byteStream(), (int) contentLength);
                } finally {
                    body.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the stamped first fallback request reports its failure, with elapsed cost,
                // the exception text and isFallback "false". Other failures go straight to
                // handleException.
                RequestExtraMap extraMap = call.request().tag(RequestExtraMap.class);
                if (extraMap != null) {
                    String firstFallbackReqStart = (String) extraMap.get("firstFallbackReqStart");
                    if (firstFallbackReqStart != null && !firstFallbackReqStart.isEmpty()) {
                        long startTime = Long.parseLong(firstFallbackReqStart);
                        long cost = System.currentTimeMillis() - startTime;
                        // 记录回退请求的结果
                        Map<String, String> fallBackInfo = new HashMap<>();
                        fallBackInfo.put("firstFallbackReqCost", Long.toString(cost));
                        fallBackInfo.put("firstFallbackReqException", e.toString());
                        fallBackInfo.put("isFallback", "false");
                        // 上报回退请求结果
                        DuBpm.Section section = DuBpm.Section.FirstFallbackResult;
                        DuBpm.instance.getValue().tracker.track(section.getValue(), null, fallBackInfo, false);
                    }
                }
                DuNewOkHttpNetworkFetcher.this.handleException(call, e, callback);
            }
        };
        manager.enqueueCall(fetchInfo);
    }
    /**
     * Only Priority.HIGH counts as high; every other priority selects a non-high scene.
     */
    private static boolean isHighPriority(OkHttpNetworkFetchState state) {
        return state.getContext().getPriority() == Priority.HIGH;
    }

    @Override
    public void onFetchCompletion(final OkHttpNetworkFetchState fetchState, int byteSize) {
        fetchState.fetchInfo.markFinished(SystemClock.uptimeMillis(),false);
        fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map<String, String> getExtraMap(OkHttpNetworkFetchState fetchState, int byteSize) {
        Map<String, String> extraMap = new HashMap<>(4);
        extraMap.putAll(fetchState.fetchInfo.buildMetrics());
        extraMap.put("image_size", Integer.toString(byteSize));
        extraMap.put("network_priority", Integer.toString(1));
        if(fetchState.multiFallBackInfo != null){
            extraMap.putAll(fetchState.multiFallBackInfo);
        }
        return extraMap;
    }
    /**
     * A canceled call is reported as a cancellation even when an exception or a bad status arrived
     * with it.
     */
    private void handleException(Call call, Exception e, Callback callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }
}
