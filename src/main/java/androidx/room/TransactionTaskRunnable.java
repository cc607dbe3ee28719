/*
 * Runnable with two argument slots: type 0 passes a Runnable and a TransactionExecutor to
 * TransactionExecutor.a, and any other type removes a LaunchObserver layout listener from an
 * Activity's decor view tree observer.
 */
package androidx.room;

import android.app.Activity;

import startup.LaunchObserver;

/**
 * 按类型执行带两个对象参数的任务
 */
public final class TransactionTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object extra;

    /**
     * What each slot means depends on the type: for type 0 target is the Runnable and extra is the
     * executor, otherwise they are the Activity and the listener.
     */
    public TransactionTaskRunnable(int i,Object obj,Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                TransactionExecutor.a((Runnable) this.target, (TransactionExecutor) this.extra);
                return;
            default:
                ((Activity) this.target).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener((LaunchObserver.ActivityWatcher.LayoutReadyListener) this.extra);
                return;
        }
    }
}
