package safecenter;

import app.thread.ClassUtils;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowThreadPoolExecutor;

/**
 * 存放线程资源
 */
public final class SafeCenterUtils {
    /**
     * Single shared instance. Both executors are built when the class loads and share one name
     * tag.
     */
    public static final SafeCenterUtils INSTANCE = new SafeCenterUtils();

    /**
     * 单线程池
     */
    public final ClassUtils.ExecutorHandle singleExecutor =
            ClassUtils.createSingleExecutor(
                    new SingleThreadFactory(), 
                    "\u200bcom.torveria.duapp.libs.achilles.SafeCenterUtils"
            );

    /**
     * 弹性线程池
     */
    public final ShadowThreadPoolExecutor cachedExecutor =
            ClassUtils.createCachedExecutor(
                    new CachedThreadFactory(), 
                    "\u200bcom.torveria.duapp.libs.achilles.SafeCenterUtils"
            );
}
