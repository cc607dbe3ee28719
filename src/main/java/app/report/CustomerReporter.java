package app.report;

import com.torveria.duapp.common.helper.DuThreadPool;

/**
 * Runs the customer-service report tasks (which hand their data to the report delegate) on the
 * shared pool, off the caller's thread.
 */
public final class CustomerReporter {
    private CustomerReporter() {
    }

    public static void reportTimedEvent(Runnable task) {
        DuThreadPool.execute(task);
    }
}
