/*
 * Lets a Handler start RobustInitTask's first host backup upload attempt after a delay.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

public final class DelayedUploadRunnable implements Runnable {
    public final RobustInitTask robustTask;
    public final long delayMillis;
    public final long maxMillis;

    public DelayedUploadRunnable(RobustInitTask robustTask, long delayMillis, long maxMillis) {
        this.robustTask = robustTask;
        this.delayMillis = delayMillis;
        this.maxMillis = maxMillis;
    }

    @Override
    public final void run() {
        // delayMillis also serves as the time already waited, so the defaults 1000 and 10000 start
        // the check at 1000 of 10000 ms.
        robustTask.tryUploadEnsureComplete(delayMillis, delayMillis, maxMillis);
    }
}
