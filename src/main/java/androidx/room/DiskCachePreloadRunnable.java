/*
 * Runnable dispatched on taskType: type 0 passes target to QueryInterceptorDatabase.c, type 1
 * invokes it as a Function0, and any other type drains a CacheManager's pending preload requests.
 * The drain first opens the disk cache, then snapshots the pending list and clears it. Each
 * drained request is run on DuThreadPool as a PreloadTask when a config is present. Without a
 * config, it is copied back into the pending list for a later run.
 */
package androidx.room;

import androidx.core.util.Consumer;

import app.diskcache.CacheConfig;
import app.diskcache.CacheManager;
import app.diskcache.PreloadTask;

import com.torveria.duapp.common.helper.DuThreadPool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * 按类型执行的任务，其中包括将待处理的磁盘缓存请求预加载到内存
 */
public final class DiskCachePreloadRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public DiskCachePreloadRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.c((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;

            default:
                CacheManager cacheManager = (CacheManager) this.target;
                // A failure to open the disk cache is only logged, and the pending requests are
                // still processed.
                try {
                    cacheManager.getDiskLruCache();
                } catch (Exception e) {
                    cacheManager.logger.e("DiskCache getDiskLruCache", e);
                }
                CopyOnWriteArrayList copyOnWriteArrayList = cacheManager.pendingRequests;
                if (!copyOnWriteArrayList.isEmpty()) {
                    // Copying before the clear lets re-queued requests join the same list without
                    // being visited again by this loop.
                    ArrayList<CacheManager.PreloadRequest> arrayList = new ArrayList(copyOnWriteArrayList);
                    copyOnWriteArrayList.clear();
                    for (CacheManager.PreloadRequest request : arrayList) {
                        String str = request.key;
                        ConcurrentHashMap<String, Object> concurrentHashMap = cacheManager.keyLocks;
                        // Creates a per-key lock object the first time a key is seen and keeps any
                        // existing one.
                        if (concurrentHashMap.get(str) == null) {
                            concurrentHashMap.put(str, new Object());
                        }
                        CacheConfig cacheConfig = cacheManager.config;
                        Type type = request.type;
                        Consumer consumer = request.consumer;
                        Runnable runnable = request.callback;
                        if (cacheConfig == null) {
                            // 尚未初始化，重新放回待处理队列
                            cacheManager.logger.d("DiskCache", "preloadToMemory key:" + str + ", not Initialized");
                            // The new request carries the same key, type, consumer and callback
                            // back into the queue.
                            CacheManager.PreloadRequest pendingRequest = new CacheManager.PreloadRequest((int) 0);
                            pendingRequest.key = str;
                            pendingRequest.type = type;
                            pendingRequest.consumer = consumer;
                            pendingRequest.callback = runnable;
                            copyOnWriteArrayList.add(pendingRequest);
                        } else {
                            // Each ready request schedules its own PreloadTask.
                            DuThreadPool.execute(new PreloadTask(cacheManager, str, type, consumer, runnable));
                        }
                    }
                    return;
                }
                return;
        }
    }
}
