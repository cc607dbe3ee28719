/*
 * Holds two shared executors: singleExecutor, built by ClassUtils.newExecutor on
 * SingleThreadFactory, and cachedExecutor, with core size 0, maximum Integer.MAX_VALUE and a
 * 60-second keep-alive. A SynchronousQueue stores no tasks, so each submission needs a free thread
 * at once.
 */
package safecenter;

import app.thread.ClassUtils;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * 存放线程资源
 */
public final class SafeCenterUtils {
    /**
     * Built eagerly at class load, so both executors are shared by every caller.
     */
    public static final SafeCenterUtils INSTANCE = new SafeCenterUtils();

    /**
     * 单线程池
     */
    public final ExecutorService singleExecutor =
            ClassUtils.newExecutor(
                    new SingleThreadFactory(), 
                    "\u200bcom.torveria.duapp.libs.achilles.SafeCenterUtils"
            );

    /**
     * 弹性线程池
     */
    public final ShadowThreadPoolExecutor cachedExecutor =
            new ShadowThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                    new CachedThreadFactory(), 
                    "\u200bcom.torveria.duapp.libs.achilles.SafeCenterUtils"
            );
}
