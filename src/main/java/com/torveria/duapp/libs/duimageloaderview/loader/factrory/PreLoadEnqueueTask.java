/*
 * Runs one of two jobs, chosen by mode. Mode 0 wraps a DuRequestOptions in a PreLoadEntry with a
 * priority built from its priorityType and adds it to LoadFactory.preLoadRequests. It attaches a
 * PreLoadLifecycleObserver when the request has a lifecycle owner, then wakes the loader. If
 * DuImageGlobalConfig.supportPreloadThread is set, that means running LoadNotifier.notifyLoad on
 * Fresco's lightweight background executor; otherwise it calls signalAll on LoadFactory.condition
 * under LoadFactory.lock. Any other mode calls a share method on the payload with the extra as a
 * Bundle.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.modules.share.TencentShareManager;

import java.util.concurrent.locks.ReentrantLock;

public final class PreLoadEnqueueTask implements Runnable {

    /**
     * 0 enqueues a preload; every other value runs the share call.
     */
    public final int mode;
    public final Object payload;
    public final Object extra;

    public PreLoadEnqueueTask(int i, Object payload, Object extra) {
        this.mode = i;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    final DuRequestOptions options = (DuRequestOptions) this.payload;
                    final DuRequestOptions.PriorityType priorityType = options.priorityType;
                    final int priorityOrder = options.retryCount2;
                    final LoadFactory.LoadLock loadLock = (LoadFactory.LoadLock) this.extra;
                    loadLock.getClass();
                    final LoadPriority loadPriority;
                    switch (priorityType) {
                        case FIFO:
                            // FIFO and LIFO use the low 32 bits of the current time in
                            // milliseconds. For entries queued at t and t+5, FIFO polls t first
                            // and LIFO polls t+5 first.
                            loadPriority = new LoadPriority((int) System.currentTimeMillis(), DuRequestOptions.PriorityType.FIFO);
                            break;
                        case LIFO:
                            loadPriority = new LoadPriority((int) System.currentTimeMillis(), DuRequestOptions.PriorityType.LIFO);
                            break;
                        default:
                            // Every other type becomes CUSTOM, ranked by retryCount2, with smaller
                            // values polled first.
                            loadPriority = new LoadPriority(priorityOrder, DuRequestOptions.PriorityType.CUSTOM);
                            break;
                    }
                    // The priority must be set before add(), because the queue compares entries as
                    // they are inserted.
                    final PreLoadEntry preLoadEntry = new PreLoadEntry<>(0);
                    preLoadEntry.item = options;
                    preLoadEntry.priority = loadPriority;
                    LoadFactory.preLoadRequests.queue.add(preLoadEntry);
                    final LifecycleOwner owner = options.resolveOwner();
                    if (owner != null) {
                        final Lifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.addObserver(new PreLoadLifecycleObserver(preLoadEntry));
                        }
                    }
                    //如果是true 让加载线程池执行任务，否则通知加载线程处理
                    if (DuImageGlobalConfig.supportPreloadThread) {
                        ImagePipelineFactory.getInstance().getImagePipeline().getConfig().getExecutorSupplier().forLightweightBackgroundTasks().execute(LoadFactory.LoadNotifier::notifyLoad);
                    } else {
                        final ReentrantLock lock = LoadFactory.lock;
                        // An interrupt while waiting for the lock escapes through sneakyThrow.
                        // Unlocking in finally releases the lock even if signalAll throws.
                        lock.lockInterruptibly();
                        try {
                            LoadFactory.condition.signalAll();
                        } finally {
                            lock.unlock();
                        }
                    }
                    return;
                }
                default:
                    ((TencentShareManager) this.payload).shareToQQ((Bundle) this.extra);
                    return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
