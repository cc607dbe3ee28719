/*
 * Runnable carrying a target and an extra argument: type 0 calls QueryInterceptorDatabase.a with
 * the target and the extra as a String, and any other type hands an HtmlCacheEnhancer and a
 * Runnable to runOnUiThreadStatic.
 */
package androidx.room;

import com.torveria.duapp.hybrid.HtmlCacheEnhancer;

/**
 * 按类型执行带两个对象参数的任务
 */
public final class HtmlCacheTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object extra;

    /**
     * Unlike the single-argument runnables, the type comes first here, followed by target and
     * extra.
     */
    public HtmlCacheTaskRunnable(int i,Object obj,Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.target, (String) this.extra);
                return;
            default:
                Object obj = this.target;
                HtmlCacheEnhancer.runOnUiThreadStatic((HtmlCacheEnhancer) obj, (Runnable) this.extra);
                return;
        }
    }
}
