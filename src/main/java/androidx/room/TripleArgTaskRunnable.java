/*
 * Runnable holding a type and two objects: type 0 forwards a MultiInstanceInvalidationClient and a
 * String array to a static g helper, and any other type forwards target and a Context to a static
 * helper of a_2.
 */
package androidx.room;

import android.content.Context;

/**
 * 按类型执行带两个对象参数的任务
 */
public final class TripleArgTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object extra;

    /**
     * The type comes first, then target, then extra, matching the other two-argument runnables.
     */
    public TripleArgTaskRunnable(int i,Object obj,Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.g((MultiInstanceInvalidationClient) this.target, (String[]) this.extra);
                return;
            default:
                com.meizu.cloud.pushsdk.b.a_2.a((com.meizu.cloud.pushsdk.b.a_2) this.target, (Context) this.extra);
                return;
        }
    }
}
