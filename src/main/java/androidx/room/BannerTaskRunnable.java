/*
 * Runnable that picks its action from taskType: type 0 hands target to
 * QueryInterceptorStatement.i, and any other type invokes target as a Kotlin Function0.
 */
package androidx.room;

import com.torveria.duapp.modules.rn.views.banner.BannerView;

import kotlin.jvm.functions.Function0;

/**
 * 按类型执行的任务
 */
public final class BannerTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public BannerTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target is read once and cast per branch, so it must match the class that its type
        // expects or the cast throws ClassCastException.
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                QueryInterceptorStatement.i((QueryInterceptorStatement) obj);
                return;
            default:
                int defaultIndex = BannerView.DEFAULT_INDEX;
                ((Function0) obj).invoke();
                return;
        }
    }
}
