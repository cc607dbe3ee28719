/*
 * Lazily creates, and shares through the INSTANCE singleton, one executor that posts work to the
 * Android main looper and one background thread pool. Both getters use double-checked locking on a
 * single shared lock. Because the fields are volatile, callers skip the lock once a field is set.
 * The second null check inside the lock stops two racing first callers from each building an
 * instance.
 */
package push.framework;

import android.os.Handler;
import android.os.Looper;

import app.thread.NamedThreadPoolExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public final Object lock = new Object();
    public volatile NamedThreadPoolExecutor backgroundExecutor;
    public volatile MainThreadExecutor mainExecutor;

    public static Executor getMainExecutor() {
        ExecutorProvider provider = INSTANCE;
        if (provider.mainExecutor == null) {
            synchronized (provider.lock) {
                if (provider.mainExecutor == null) {
                    provider.mainExecutor = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return provider.mainExecutor;
    }

    public static ExecutorService getBackgroundExecutor() {
        ExecutorProvider provider = INSTANCE;
        if (provider.backgroundExecutor == null) {
            synchronized (provider.lock) {
                if (provider.backgroundExecutor == null) {
                    int corePoolSize = 1;
                    int maxPoolSize = 10;
                    long keepAlive = 1L; // 线程空闲存活时间
                    NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(corePoolSize, maxPoolSize, keepAlive, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), "\u200bcom.hihonor.push.sdk.e1");
                    // Lets the one core thread time out too, so after a second without work the
                    // pool keeps no threads alive.
                    executor.allowCoreThreadTimeOut(true);
                    provider.backgroundExecutor = executor;
                }
            }
        }
        return provider.backgroundExecutor;
    }
}
