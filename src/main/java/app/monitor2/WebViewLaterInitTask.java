/*
 * Runnable that reads WebServiceInitTask.initialized and records a successful later web init
 * through OptimizedUtils. Any throwable is reported through OptimizedUtils and logged.
 * RuntimeExceptions with a lock-file message are rebuilt first, and whether a RuntimeException is
 * rethrown depends on the two flags.
 */
package app.monitor2;

import app.log2.AppLogger;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebServiceInitTask;
import com.torveria.duapp.common.base.delegate.utils.OptimizedUtils;

/**
 * 后台线程稍后初始化的Task
 */
public final class WebViewLaterInitTask implements Runnable {

    public final WebViewLaterInitTask2 lockFileHelper;
    public final boolean recoverLockFile;
    public final boolean rethrowIfUnrecoverable;

    public WebViewLaterInitTask(WebViewLaterInitTask2 lockFileHelper, boolean recoverLockFile, boolean rethrowIfUnrecoverable) {
        this.lockFileHelper = lockFileHelper;
        this.recoverLockFile = recoverLockFile;
        this.rethrowIfUnrecoverable = rethrowIfUnrecoverable;
    }


    @Override
    public void run() {
        try {
            boolean initialized = WebServiceInitTask.initialized;
            OptimizedUtils.setLastWebLaterInitRes(true);
        } catch (Throwable t) {
            //  异常拦截
            if (t instanceof RuntimeException) {
                String msg = t.getMessage();
                // For a lock-file failure, recoverLockFile chooses between the helper's rebuilt
                // exception and a wrapper whose message adds the helper's deleteLockFile value.
                if (msg != null && msg.contains("Failed to create lock file")) {
                    if (recoverLockFile) {
                        t = lockFileHelper.buildLockError((RuntimeException) t, msg, rethrowIfUnrecoverable);
                    } else {
                        StringBuilder builder = new StringBuilder(msg);
                        builder.append(" deleteLockFile:").append(lockFileHelper.deleteLockFile);
                        t = new RuntimeException(builder.toString(), t);
                    }
                }
                OptimizedUtils.updateCrashFlagAndUploadBp(t, "WebViewLaterInitTask");
                AppLogger.errorWithThrowable("WebViewLaterInitTask", t);
                // The exception is rethrown unless rethrowIfUnrecoverable is true and the original
                // message names the lock file. With that flag false, every RuntimeException
                // propagates.
                if (!rethrowIfUnrecoverable || msg == null || !msg.contains("Failed to create lock file")) {
                    throw (RuntimeException) t;
                }
            } else {
                // Other throwables, such as Errors, are reported and logged but never rethrown.
                OptimizedUtils.updateCrashFlagAndUploadBp(t, "WebViewLaterInitTask");
                AppLogger.errorWithThrowable("WebViewLaterInitTask", t);
            }
        }
    }
}
