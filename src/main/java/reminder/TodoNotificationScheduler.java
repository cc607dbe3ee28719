/*
 * Holds the one shared worker that periodically runs the to-do fetch, plus the handler used to
 * post the notification build. schedule disposes any running worker before starting a new one;
 * scheduleDefault starts with no delay and a 600-second period.
 */
package reminder;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

import rx.android.scheduler.MainThreadScheduler;

public final class TodoNotificationScheduler {
    @Nullable
    public static Scheduler.Worker pollTimer;

    @NotNull
    public static final Handler handler = new Handler();

    public static void schedule(@NotNull Context context, @Nullable Long initialDelay, @Nullable Long interval) {
        Disposable disposable2 = pollTimer;
        if (disposable2 != null) {disposable2.dispose();}
        pollTimer = MainThreadScheduler.getMainScheduler().createWorker();
        // Defaults are no delay and a 600-second period, in seconds; the interval is also handed
        // to the task so each reply can compare against it.
        pollTimer.schedulePeriodically(new SellerTaskRunnable(0, context, interval), initialDelay == null ? 0L : initialDelay.longValue(), interval == null ? 600L : interval.longValue(), TimeUnit.SECONDS);
    }

    public static void scheduleDefault(Context context) {
        schedule(context, 0L, 600L);
    }
}
