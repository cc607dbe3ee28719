/*
 * Receives the outcome of a Fresco preload data source and turns it into loader counters,
 * LoadListener calls and APM notifications. When the options ask for a bitmap, it also starts a
 * background copy task. Cancellation and failure both go through FrescoRequestLoader.handleFailure
 * and notifyPreloadFailed. Success records the request, notifies APM, posts removal of the given
 * lifecycle observer to the UI thread and updates the request's pendingUrls and the shared
 * pendingTaskCount.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadListener;
import com.torveria.duapp.libs.duimageloaderview.loader.lifecycle.DataSourceTaskLifecycleObserver;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.Optional;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PreloadDataSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    public final FrescoRequestLoader loader;
    public final DuRequestOptions options;
    public final LoadListener<String> callback;
    public final String url;
    public final CallerContextEntity request;
    public final DataSourceTaskLifecycleObserver lifecycleObserver;

    public PreloadDataSubscriber(
            FrescoRequestLoader loader,
            DuRequestOptions options,
            LoadListener<String> callback,
            String url,
            CallerContextEntity request,
            DataSourceTaskLifecycleObserver lifecycleObserver
    ) {
        this.loader = loader;
        this.options = options;
        this.callback = callback;
        this.url = url;
        this.request = request;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void onCancellation(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Cancellation is reported just like a failure, with the fixed text "dataSource Cancel" in
        // place of a cause message.
        callback.onFailure("onCancellation:");
        loader.handleFailure(options, "dataSource Cancel", url);
        FrescoRequestLoader.notifyPreloadFailed(loader,
                request, new Throwable("dataSource Cancel"),
                options.apmCallback);
    }

    @Override
    public final void onFailureImpl(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
        // The failure cause may be null, so its message is read through Optional. With no cause,
        // the listener sees "onFailure:<url> >>null", handleFailure gets an empty tag and the APM
        // throwable reads "preloadFailed null".
        String causeMessage = Optional.ofNullable(dataSource.getFailureCause())
                .map(Throwable::getMessage)
                .orElse(null);
        callback.onFailure("onFailure:" + url + " >>" + causeMessage);
        FLog.e("FrescoRequestLoader", "预加载失败：  " + dataSource.getExtras() + " ");
        String tag = Optional.ofNullable(dataSource.getFailureCause())
                .map(Throwable::getMessage)
                .orElse("");
        loader.handleFailure(options, tag, url);
        FrescoRequestLoader.notifyPreloadFailed(loader,
                request,
                new Throwable("preloadFailed " + Optional.ofNullable(dataSource.getFailureCause())
                        .map(Throwable::getMessage)
                        .orElse(null)),
                options.apmCallback);
    }

    @Override
    public final void onNewResultImpl(@NotNull DataSource<CloseableReference<CloseableImage>> dataSource) {
        // A result delivered before the source is finished goes through the failure path instead
        // of being waited on.
        if (!dataSource.isFinished()) {
            onFailureImpl(dataSource);
            return;
        }
        CloseableReference<CloseableImage> entityReference = dataSource.getResult();
        // A null or already closed result is released and reported as a failure, so the success
        // counters are bumped only for a usable reference.
        if (entityReference == null || !entityReference.isValid()) {
            CloseableReference.closeSafely(entityReference);
            onFailureImpl(dataSource);
            return;
        }

        // Counted before the callbacks run, so the loader's totals already include this success
        // when listeners are told.
        loader.successCount.incrementAndGet();
        loader.recordRequest(options);
        callback.onSuccess(url);
        CloseableImage result = null;
        // latestReference is closed right after the APM notification, while entityReference stays
        // open for the bitmap step below.
        CloseableReference<CloseableImage> latestReference = dataSource.getResult();
        if (latestReference != null) {
            result = latestReference.get();
        }
        FrescoRequestLoader.notifyPreloadSuccess(loader,
                request,
                result,
                options.apmCallback,
                dataSource.getExtras());
        CloseableReference.closeSafely(latestReference);
        // Posted to the UI thread because androidx lifecycle observers must be added and removed
        // on the main thread.
        UiThreadImmediateExecutorService.getInstance().execute(new RemoveLifecycleObserverTask(options, lifecycleObserver));
        FLog.d("FrescoRequestLoader",
                "预加载成功  " + entityReference.get().getExtras());

        Function1<? super Bitmap, Unit> bitmapCallback = options.bitmapCallback;
        Consumer<? super Bitmap> bitmapConsumer = options.bitmapConsumer;
        // If either bitmapCallback or bitmapConsumer is set, ownership of entityReference passes
        // to BitmapTransformTask on Fresco's background executor, which closes it. Otherwise it is
        // closed here.
        if ((bitmapCallback != null ? bitmapCallback : bitmapConsumer) != null) {
            Executor backgroundTasksExecutor = Fresco.getImagePipeline()
                    .getConfig()
                    .getExecutorSupplier()
                    .forBackgroundTasks();
            backgroundTasksExecutor.execute(new BitmapTransformTask(entityReference, options, loader));
        } else {
            CloseableReference.closeSafely(entityReference);
        }

        // Only successful loads remove their url here; the failure paths leave pendingUrls
        // unchanged. For urls [a, b], finishing a leaves [b] and the counter unchanged; finishing
        // b empties the list and decrements pendingTaskCount.
        if (!options.pendingUrls.isEmpty()) {
            options.pendingUrls.remove(url);
            if (options.pendingUrls.isEmpty()) {
                FrescoRequestLoader.pendingTaskCount.getAndDecrement();
            }
        }
    }
}
