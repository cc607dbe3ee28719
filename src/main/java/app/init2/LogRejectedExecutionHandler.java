/*
 * Rejection policy that only logs through ARouter's logger; the rejected runnable is never run,
 * and the exception is built for its stack trace only, never thrown.
 */
package app.init2;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LogRejectedExecutionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        ARouter.logger.error("ARouter::", "rejectedExecution() Task rejected, too many task!", new RejectedExecutionException());
    }
}
