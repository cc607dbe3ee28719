/*
 * Runnable with four actions picked by taskType. Type 0 runs a MultiInstanceInvalidationClient's
 * observer-removal runnable. Type 1 completes an ApiFacade cache callback and logs that it did.
 * Type 2 stores the current thread's Choreographer in a HawkChoreographer. Any other type removes
 * a WindowToast's window.
 */
package androidx.room;

import android.view.Choreographer;

import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.hawk.runtime.HawkChoreographer;

import app.toast.WindowToast;

/**
 * 按类型分发执行的任务
 */
public final class SwitchTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public SwitchTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((MultiInstanceInvalidationClient) this.target).getRemoveObserverRunnable().run();
                return;
            case 1:
                ((ApiFacade.CacheCallback) this.target).onComplete();
                // The log line is written only after onComplete returns.
                config.AppConfig2.logger.d(ApiFacade.getTag(), "onCacheEnd onComplete");
                return;
            case 2:
                Object obj = this.target;
                HawkChoreographer hawkChoreographer = (HawkChoreographer) obj;
                // Choreographer.getInstance returns the calling thread's instance and needs a
                // thread with a Looper, so this type must run on such a thread.
                Choreographer instance = Choreographer.getInstance();
                hawkChoreographer.choreographer = instance;
                return;
            default:
                ((WindowToast) this.target).removeWindow();
                return;
        }
    }
}
