package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.view.View;

import app.uri.CdnUrlConverterOptions;
import app.uri.ImageUrlConverter;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.producers.ApmRequestListener;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Counters are per loader; pendingRequests and pendingTaskCount are static and shared by all
 * loaders.
 */
public final class FrescoRequestLoader {

    @NotNull
    public final CopyOnWriteArrayList<String> requestKeys = new CopyOnWriteArrayList<>();
    @NotNull
    public final AtomicInteger requestCount = new AtomicInteger(0);
    @NotNull
    public final AtomicInteger successCount = new AtomicInteger(0);
    @NotNull
    public final AtomicInteger failureCount = new AtomicInteger(0);

    @NotNull
    public static final ConcurrentHashMap<String, ArrayList<DataSource<CloseableReference<CloseableImage>>>> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Starts at 1 and is decremented when a request's set of pending urls empties.
     */
    @NotNull
    public static final AtomicInteger pendingTaskCount = new AtomicInteger(1);

    /**
     * Forwards to every registered ApmRequestListener; other RequestListener2 types are skipped,
     * and a null listener set does nothing.
     */
    public static final void notifyPreloadFailed(
            FrescoRequestLoader loader,
            CallerContextEntity request,
            Throwable throwable,
            Function1 apmCallback
    ) {
        Set<RequestListener2> requestListeners = Fresco.getImagePipeline()
                .getConfig()
                .getRequestListener2s();
        if (requestListeners != null) {
            for (RequestListener2 listener2 : requestListeners) {
                if (listener2 instanceof ApmRequestListener) {
                    ((ApmRequestListener) listener2).onPreloadFailed(request,
                            throwable,
                            apmCallback);
                }
            }
        }
    }

    /**
     * Same dispatch as notifyPreloadFailed, also passing the image, which may be null, and the
     * data source extras.
     */
    public static final void notifyPreloadSuccess(
            FrescoRequestLoader loader,
            CallerContextEntity request,
            CloseableImage image,
            Function1 apmCallback,
            Map<String, Object> extras
    ) {
        Set<RequestListener2> requestListeners = Fresco.getImagePipeline()
                .getConfig()
                .getRequestListener2s();
        if (requestListeners != null) {
            for (RequestListener2 listener2 : requestListeners) {
                if (listener2 instanceof ApmRequestListener) {
                    ((ApmRequestListener) listener2).onPreloadSuccess(request,
                            image,
                            apmCallback,
                            extras);
                }
            }
        }

    }

    /**
     * 构建缓存键
     */
    public static String buildCacheKey(String url, DuRequestOptions options) {
        String resultUrl;
        // With a size, the url is built for that width and height; without one, 0 x 0 is passed
        // with both boolean flags true. Both branches share the converter options, including the
        // cache key prefix.
        if (options.size != null) {
            resultUrl = ImageUrlConverter.buildUrl(
                    url,
                    options.size.width,
                    options.size.height, false,
                    false,
                    options.urlConvertEnabled,
                    new CdnUrlConverterOptions(
                            options.cacheKeyPrefix,
                            3,
                            false,
                            false
                    )
            );
        } else {
            resultUrl = ImageUrlConverter.buildUrl(
                    url,
                    0,
                    0,
                    true,
                    true,
                    options.urlConvertEnabled,
                    new CdnUrlConverterOptions(
                            options.cacheKeyPrefix,
                            3,
                            false,
                            false
                    )
            );
        }
        return resultUrl;
    }

    public static boolean isViewUnavailable(View view) {
        // Unavailable when not VISIBLE (INVISIBLE or GONE) or not attached to a window; a
        // DuImageLoaderView must also have its attached flag set.
        boolean result = view.getVisibility() != View.VISIBLE
                || !view.isAttachedToWindow();
        if (view instanceof DuImageLoaderView) {
            result = result || !((DuImageLoaderView) view).attached;
        }
        return result;
    }

    /**
     * Called once per outcome, success or failure: after 3 successes and 1 failure, requestCount
     * is 4.
     */
    public final void recordRequest(DuRequestOptions options) {
        requestCount.incrementAndGet();
        requestKeys.size();
    }

    public final void handleFailure(
            DuRequestOptions options,
            String tag,
            String url
    ) {
        // Counters update on the calling thread; UiThreadImmediateExecutorService runs the task
        // inline when already on the UI thread, otherwise posts it.
        failureCount.incrementAndGet();
        recordRequest(options);
        UiThreadImmediateExecutorService service = UiThreadImmediateExecutorService.getInstance();
        service.execute(new PreloadFailureTask(options, tag, url, this));
    }
}
