package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

/**
 * The retry of RobustInitTask.tryUploadEnsureComplete: posted delayMillis later, it tries again with
 * the time waited so far advanced by that step, so the upload goes out once timeout is reached.
 */
public final class IdUploadListener implements Runnable {
    public final RobustInitTask robustTask;
    public final long delayMillis;
    public final long waitedMillis;
    public final long timeoutMillis;

    public IdUploadListener(RobustInitTask robustTask, long delayMillis, long waitedMillis, long timeoutMillis) {
        this.robustTask = robustTask;
        this.delayMillis = delayMillis;
        this.waitedMillis = waitedMillis;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        robustTask.tryUploadEnsureComplete(delayMillis, waitedMillis + delayMillis, timeoutMillis);
    }
}
