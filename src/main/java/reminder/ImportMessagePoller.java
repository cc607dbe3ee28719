/*
 * Owns one main-thread worker that repeatedly fires a kind-0 DeferredDispatchTask, and each tick
 * queries for import messages. Starting disposes any previous worker first, and stopping disposes
 * and clears it.
 */
package reminder;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

import rx.android.scheduler.MainThreadScheduler;

public final class ImportMessagePoller {
    @Nullable
    public Scheduler.Worker pollTimer;

    public final void startPolling(@Nullable Long initialDelay, @Nullable Long interval) {
        Disposable disposable2 = pollTimer;
        if (disposable2 != null) {disposable2.dispose();}
        pollTimer = MainThreadScheduler.getMainScheduler().createWorker();
        // The task receives the interval it was started with and this poller; the defaults are no
        // delay and a 60-second period, all in seconds.
        pollTimer.schedulePeriodically(new DeferredDispatchTask(0, interval, this), initialDelay == null ? 0L : initialDelay.longValue(), interval == null ? 60L : interval.longValue(), TimeUnit.SECONDS);
    }

    public final void stopPolling() {
        Disposable disposable2 = pollTimer;
        if (disposable2 != null) {disposable2.dispose();}
        pollTimer = null;
    }
}
