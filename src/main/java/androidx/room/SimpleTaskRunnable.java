/*
 * Runnable that, for taskType 0, passes target to QueryInterceptorStatement.c and, for any other
 * type, schedules DNS prefetching through a static HtmlCacheManager helper.
 */
package androidx.room;

import com.torveria.duapp.hybrid.HtmlCacheManager;

/**
 * 按类型执行的简单任务
 */
public final class SimpleTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The target comes before the type.
     */
    public SimpleTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorStatement.c((QueryInterceptorStatement) this.target);
                return;
            default:
                HtmlCacheManager.scheduleDnsPrefetch((HtmlCacheManager) this.target);
                return;
        }
    }
}
