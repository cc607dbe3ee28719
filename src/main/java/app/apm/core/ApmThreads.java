/*
 * Lazily creates and caches the threads, handlers and executors used for background monitoring
 * work, plus a handler on the main looper that is built when the class loads. Each getter reads
 * its static field and, only when that field is null, takes the ApmThreads class lock, checks the
 * field again and builds the object, so later calls return the same instance. All getters share
 * that one lock. getBgHandler calls getBgLooper while holding the lock, which works because Java
 * monitors are reentrant.
 */
package app.apm.core;

import android.os.Handler;
import android.os.Looper;

import app.thread.ApmHandlerThread;
import app.thread.ClassUtils;
import app.thread.NamedThread;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import org.jetbrains.annotations.NotNull;

public final class ApmThreads {
    public static Handler bgHandler;
    public static Looper bgLooper;

    public static Handler sampleHandler;

    public static ShadowScheduledExecutor apmExecutor;
    public static ShadowScheduledExecutor scheduledExecutor;

    public static SafeFileUploader uploader;
    public static kotlin.collections.a_2 collectionsHolder;

    public static Handler getBgHandler() {
        if (null == bgHandler) {
            synchronized (ApmThreads.class) {
                if (null == bgHandler) {
                    bgHandler = new Handler(getBgLooper());
                }
            }
        }
        return bgHandler;
    }

    @NotNull public static Looper getBgLooper() {
        if (null == bgLooper) {
            synchronized (ApmThreads.class) {
                if (null == bgLooper) {
                    // The thread is started before its looper is read, and bgLooper is assigned
                    // only after that, so a caller that sees a non-null field gets the looper of a
                    // thread that has already started.
                    ApmHandlerThread apmHandlerThread = new ApmHandlerThread("apm_bg_handler", "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin");
                    apmHandlerThread.setName(NamedThread.makeThreadName(apmHandlerThread.getName(), "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin"));
                    apmHandlerThread.start();
                    bgLooper = apmHandlerThread.getLooper();
                }
            }
        }
        return bgLooper;
    }

    public static Handler getSampleHandler() {
        if (null == sampleHandler) {
            synchronized (ApmThreads.class) {
                if (null == sampleHandler) {
                    ApmHandlerThread handlerThread = new ApmHandlerThread("apm_sample_thread", "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin");
                    // MAX_PRIORITY is 10, so this sampling thread runs at 8. That is below the
                    // scheduled executor's threads at 10 and above NORM_PRIORITY, which is 5.
                    handlerThread.setPriority(Thread.MAX_PRIORITY - 2);
                    handlerThread.setName(NamedThread.makeThreadName(handlerThread.getName(), "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin"));
                    handlerThread.start();
                    sampleHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return sampleHandler;
    }

    /**
     * Uses a synchronized static method instead of the double check; it locks the same
     * ApmThreads.class monitor as the other getters, and builds a pool of 2 threads from the
     * factory below.
     */
    public static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (null == scheduledExecutor) {
            scheduledExecutor = ClassUtils.newScheduledExecutorWithFactory(
                2,
                new ThreadFactory() {
                    // Called by the pool each time it needs a thread: each thread gets priority 10
                    // and a name built from the same base string, whatever the runnable is.
                    @Override public final Thread newThread(Runnable runnable) {
                        NamedThread namedThread = new NamedThread(runnable, "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin$1");
                        namedThread.setPriority(Thread.MAX_PRIORITY);
                        namedThread.setName(NamedThread.makeThreadName(
                                "apm-scheduledExecutors",
                                "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin$1"
                            ));
                        return namedThread;
                    }
                },
                "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin"
            );
        }
        return scheduledExecutor;
    }

    public static ScheduledExecutorService getApmExecutor() {
        if (null == apmExecutor) {
            synchronized (ApmThreads.class) {
                if (null == apmExecutor) {
                    // A second pool of 2 threads, built without the custom factory and separate
                    // from scheduledExecutor, so tasks given to one do not wait in the other's
                    // queue.
                    apmExecutor = ClassUtils.newScheduledExecutor(2, "\u200bcom.torveria.duapp.libs.duapm2.delegate.ApmSdkPlugin");
                }
            }
        }
        return apmExecutor;
    }

    /**
     * Built at class initialization from the main looper, so anything posted to it runs on the
     * app's main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
