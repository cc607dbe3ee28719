/*
 * Runs one of two jobs, chosen by mode. Mode 0 takes the top-ranked preload request from
 * LoadFactory.preLoadRequests and turns each of its non-empty URLs into a cache key on the
 * request's FrescoRequestLoader. It then starts one Fresco decode fetch per key, ties the fetch to
 * the request's lifecycle owner when it has one, and subscribes a PreloadDataSubscriber on the
 * main thread. The OptionsLoadListener built here signals LoadFactory.PreLoadNotifier when a fetch
 * ends, and the notifier is signalled at once when the queue is empty. Any other mode passes the
 * String[] payload to FenririaBootstrap.restoreEntries and applies a non-null result with
 * DexMakerHelper.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.torveria.duapp.libs.duhook.dexmaker.DexMakerHelper;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.AddLifecycleObserverTask;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.CallerContextEntity;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequestLoader;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequests;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.PreloadDataSubscriber;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.RequestExtras;
import com.torveria.duapp.libs.duimageloaderview.loader.lifecycle.DataSourceTaskLifecycleObserver;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import fenriria.FenririaBootstrap;

public final class LoadTaskRunnable implements Runnable {

    /**
     * 0 selects the preload job; every other value selects the restore job.
     */
    public final int mode;
    /**
     * A LoadFactory.PreLoadNotifier in mode 0 and a String[] otherwise; a mismatch fails with
     * ClassCastException.
     */
    public final Object payload;

    public LoadTaskRunnable(Object payload, int i) {
        this.mode = i;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    final LoadFactory.PreLoadNotifier preLoadNotifier = (LoadFactory.PreLoadNotifier) this.payload;
                    final AtomicInteger preLoadCount = LoadFactory.preLoadCount;
                    //值校验检测
                    if (preLoadCount.get() > LoadFactory.preLoadLimit) {
                        // The check is strict and runs before polling. With a limit of 3, a count
                        // of 3 goes ahead, while a count of 4 throws, leaves the queue untouched
                        // and propagates out of run().
                        throw new ConcurrentModificationException("currentPreLoadCount full");
                    }
                    //从请求队列中获取一个请求
                    final PreLoadEntry entry = LoadFactory.preLoadRequests.queue.poll();
                    final DuRequestOptions options = (DuRequestOptions) (entry == null ? null : entry.item);
                    //任务当前数量减一
                    preLoadCount.decrementAndGet();
                    // With no request nothing is fetched and the notifier is signalled straight
                    // away. getClass() only forces a null check on the payload before the static
                    // call.
                    if (options == null) {
                        preLoadNotifier.getClass();
                        LoadFactory.PreLoadNotifier.signalPreLoad();
                    } else {
                        final RequestExtras requestExtras = options.frescoExtras;
                        // Forwards events to the options' stringListener and signals the notifier
                        // when a fetch succeeds or fails.
                        final OptionsLoadListener optionsLoadListener = new OptionsLoadListener(options, preLoadNotifier);
                        final FrescoRequestLoader frescoRequestLoader = requestExtras.frescoRequestLoader;
                        // Keys are built while holding the loader's monitor. An empty URL is
                        // reported through reportError and gets no key.
                        synchronized (frescoRequestLoader) {
                            final CopyOnWriteArraySet urls = options.listeners;
                            final ArrayList<String> nonEmptyUrls = new ArrayList<>();
                            for (final Object o : urls) {
                                final String url = (String) o;
                                if (url.length() == 0) {
                                    frescoRequestLoader.reportError(options, "预加载URL为空", "");
                                    continue;
                                }
                                nonEmptyUrls.add(url);
                            }
                            for (final String s : nonEmptyUrls) {
                                frescoRequestLoader.requestKeys.add(FrescoRequestLoader.buildCacheKey(s, options));
                            }
                        }
                        // Looked up by the request's cacheKey; a fresh list is used when none is
                        // stored.
                        Collection collection = (ArrayList<DataSource<CloseableReference<CloseableImage>>>) FrescoRequestLoader.pendingRequests.get(options.cacheKey);
                        if (collection == null) {
                            collection = new ArrayList<>();
                        }
                        // Walks the loader's whole requestKeys set and issues one fetch per key.
                        for (final String s2 : frescoRequestLoader.requestKeys) {
                            // The stringListener receives this empty string as the URL.
                            optionsLoadListener.onStart("");
                            final ImageRequest buildRequest = FrescoRequests.buildRequest(s2, options, 0, 0);
                            String canonicalName;
                            if ((canonicalName = FrescoRequestLoader.class.getCanonicalName()) == null) {
                                canonicalName = "";
                            }
                            final String backupUriString = FrescoRequests.getBackupUriString(buildRequest);
                            final Throwable callerStack = options.callerStack;
                            final boolean hasTag = options.tag != null;
                            // BitmapCacheStatsReporter reads the page field of such contexts from
                            // bitmap cache keys.
                            final CallerContextEntity callerContext = new CallerContextEntity(canonicalName, s2, backupUriString, null, callerStack, Boolean.TRUE, hasTag);
                            final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(buildRequest, callerContext);
                            final DataSourceTaskLifecycleObserver dataSourceTaskLifecycleObserver = new DataSourceTaskLifecycleObserver(options);
                            final LifecycleOwner owner = options.resolveOwner();
                            if (owner != null) {
                                // With an owner, the data source goes to the observer and
                                // AddLifecycleObserverTask runs on the main thread.
                                // UiThreadImmediateExecutorService runs it inline when already on
                                // the main thread and posts it otherwise. await() then holds this
                                // thread until the latch is counted down.
                                final CountDownLatch countDownLatch = new CountDownLatch(1);
                                dataSourceTaskLifecycleObserver.dataSources.add(dataSource);
                                UiThreadImmediateExecutorService.getInstance().execute(new AddLifecycleObserverTask(owner, dataSourceTaskLifecycleObserver, countDownLatch));
                                // An interrupt during the wait surfaces as an InterruptedException
                                // through sneakyThrow.
                                countDownLatch.await();
                            }
                            // Results are delivered on the main thread; the subscriber gets the
                            // loader, options, listener, key and caller context.
                            dataSource.subscribe(new PreloadDataSubscriber(frescoRequestLoader, options, optionsLoadListener, s2, callerContext, dataSourceTaskLifecycleObserver), UiThreadImmediateExecutorService.getInstance());
                        }
                        // The list is written back only when non-empty, so no empty list is stored
                        // for the key.
                        if (!collection.isEmpty()) {
                            ((ConcurrentHashMap) FrescoRequestLoader.pendingRequests).put(options.cacheKey, collection);
                        }
                    }
                    return;
                }
                default: {
                    final ArrayList restoreEntries = FenririaBootstrap.restoreEntries((String[]) this.payload);
                    if (restoreEntries != null) {
                        DexMakerHelper.apply(restoreEntries);
                    }
                    return;
                }
            }
        } catch (Throwable t) {
            // Any failure, checked or not, leaves run() as the original Throwable.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
