package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava scheduler for I/O work, running on the app's shared I/O pool (executor.IoScheduler).
 */
public final class IoScheduler {
    public static final Scheduler SCHEDULER = Schedulers.from(executor.IoScheduler.executor);

    private IoScheduler() {
    }
}
