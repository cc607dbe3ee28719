/*
 * Calls WebSettings.getDefaultUserAgent through the inherited instance context, records how long
 * the call took, then posts a WebViewLaterInitTask to the main thread with the lock-report and
 * delay flags. Before that, onTaskRun copies a remote-config delete-lock flag into a private
 * SharedPreferences entry, so the value persists from run to run. Failures are reported and
 * logged. RuntimeExceptions about lock files are first given extra context and then rethrown,
 * unless the delay flag lets them pass.
 */
package app.monitor2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import app.log2.AppLogger;
import app.storage2.StorageSpaceCache;
import app.task2.TaskBootstrap;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.WebServiceInitTask;
import com.torveria.duapp.common.base.delegate.utils.OptimizedUtils;
import com.torveria.duapp.common.helper.diskstorage.StorageType;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.helper.DuThreadPool;

import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public final class WebViewLaterInitTask2 extends TaskBootstrap {
    public WebViewLaterInitTask2(Application application, String taskName, boolean useCached) {
        super(application, taskName, useCached);
    }

    /**
     * Holds the flag as it was stored before this run's update, so error messages report the
     * earlier value even when the remote config has just changed it.
     */
    public boolean deleteLockFile;

    @Override
    public final void onTaskRun(@NotNull String name) {
        // When true, an Exception from the user-agent call is handled locally and a lock-file
        // RuntimeException reaching the outer handler is not rethrown.
        boolean delayInitWebView = RemoteConfigHelper.getBoolean("diskStorageConfig", "webview", false);
        boolean newDeleteLockFile = RemoteConfigHelper.getBoolean("webview_lock", "deleteFile_547", false);
        SharedPreferences sp = instance.getSharedPreferences("dewuwebview", Context.MODE_PRIVATE);
        deleteLockFile = sp.getBoolean("deleteFile", false);
        // Writes only when the remote value differs; apply() persists asynchronously, and the
        // field keeps the old value either way.
        if (newDeleteLockFile != deleteLockFile) {
            sp.edit().putBoolean("deleteFile", newDeleteLockFile).apply();
            AppLogger.tag("WebViewLaterInitTask").log("webview sp  deleteFile 更新为：" + newDeleteLockFile);
        } else {
            AppLogger.tag("WebViewLaterInitTask").log("webview sp  deleteFile 未更新：" + deleteLockFile);
        }
        // Defaults to true, so lock-file errors get storage details from buildLockError unless the
        // remote config turns this off.
        boolean enableReportLock = RemoteConfigHelper.getBoolean("webview_lock", "newStack", true);
        try {
            // The work runs only when WebServiceInitTask.enabled is set, or when later init is
            // allowed and the launch type matches NORMAL by ordinal; otherwise nothing is posted.
            if(WebServiceInitTask.enabled || ( OptimizedApplication.webLaterInitAllowed && OptimizedApplication.launchType.ordinal() == OptimizedApplication.LaunchType.NORMAL.ordinal())) {
                // With the delay flag on, any Exception from the user-agent call is logged and
                // reported here instead of reaching the outer handler, and the main-thread task is
                // still posted.
                if (delayInitWebView) {
                    try {
                        long cur = System.currentTimeMillis();
                        WebSettings.getDefaultUserAgent(instance);
                        // Records elapsed wall-clock milliseconds, e.g. a start of 1000 and an end
                        // of 1180 records 180.
                        OptimizedUtils.updateLastStartWebViewCost(System.currentTimeMillis() - cur);
                    } catch (Exception e) {
                        AppLogger.errorWithThrowable("WebViewLaterInitTask", e);
                        OptimizedUtils.updateCrashFlagAndUploadBp(e, "WebViewLaterInitTask");
                    }
                } else {
                    long cur = System.currentTimeMillis();
                    WebSettings.getDefaultUserAgent(instance);
                    OptimizedUtils.updateLastStartWebViewCost(System.currentTimeMillis() - cur);
                }
                DuThreadPool.postToMainThread(new WebViewLaterInitTask(this, enableReportLock, delayInitWebView));
            }
        } catch (Throwable t) {
            Throwable throwable = t;
            if (throwable instanceof RuntimeException) {
                String message = throwable.getMessage();
                // A null message does not count as a lock error, so such exceptions are reported
                // and rethrown unchanged.
                boolean lockError = message != null && message.contains("Failed to create lock file");
                if (lockError) {
                    if (enableReportLock) {
                        throwable = buildLockError((RuntimeException) throwable, message, delayInitWebView);
                    } else {
                        // Keeps the original exception as the cause and adds only the stored
                        // delete flag.
                        throwable = new RuntimeException("" + message + " deleteLockFile:" + this.deleteLockFile, throwable);
                    }
                }

                OptimizedUtils.updateCrashFlagAndUploadBp(throwable, "WebViewLaterInitTask");
                AppLogger.errorWithThrowable("WebViewLaterInitTask", throwable);
                // Lock file errors are only swallowed when the WebView init failure is tolerated
                if (!delayInitWebView || !lockError) {
                    // The cast holds because this branch is entered only for a RuntimeException,
                    // and buildLockError returns either that exception or a new RuntimeException.
                    throw (RuntimeException) throwable;
                }
            } else {
                // Any throwable that is not a RuntimeException, such as an Error, is reported and
                // logged and then swallowed.
                OptimizedUtils.updateCrashFlagAndUploadBp(throwable, "WebViewLaterInitTask");
                AppLogger.errorWithThrowable("WebViewLaterInitTask", throwable);
            }
        }
    }

    /**
     * Wraps the lock error with the delay flag, stored delete flag and internal and external free
     * space. If gathering any of these throws, the original exception is returned as is.
     */
    @NonNull
    public final Throwable buildLockError(RuntimeException throwable, String message, boolean delayInitWebView) {
        long internalFreeSpace;
        long externalFreeSpace;
        try {
            StorageSpaceCache cache = StorageSpaceCache.getInstance();
            ReentrantLock lock = cache.lock;
            // tryLock does not wait, so when another thread holds the lock the refresh is skipped
            // and the cached values are read instead.
            if (lock.tryLock()) {
                try {
                    cache.refreshStats();
                } finally {
                    lock.unlock();
                }
            }
            boolean hasRemovableStorage = StorageSpaceCache.hasRemovableStorage(instance);
            internalFreeSpace = StorageSpaceCache.getInstance().getFreeSpace(StorageType.INTERNAL);
            // -1 marks that no removable storage was found, giving eFSize:-1 in the message.
            externalFreeSpace = hasRemovableStorage ? StorageSpaceCache.getInstance().getFreeSpace(StorageType.EXTERNAL) : -1L;
            throwable = new RuntimeException("" + message + " catchError:" + delayInitWebView + " deleteLockFile:" + this.deleteLockFile + " iFSize:" + internalFreeSpace + " eFSize:" + externalFreeSpace, throwable);
        } catch (Throwable ignore) {}

        return throwable;
    }
}
