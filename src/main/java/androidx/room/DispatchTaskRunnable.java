/*
 * Runnable that routes target by taskType: type 0 goes to RoomTrackingLiveData.b, type 1 goes to
 * CloudPixActivity.startDelayedTask, type 2 invokes it as a Function0, and any other type calls
 * onReady on a LaunchObserver.ActivityWatcher.
 */
package androidx.room;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.torveria.cloudpix.main.CloudPixActivity;
import com.torveria.duapp.modules.rn.views.dropdown.AnimateDropDownView;

import startup.LaunchObserver;

import kotlin.jvm.functions.Function0;

/**
 * 按类型分发执行的任务
 */
public final class DispatchTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public DispatchTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                RoomTrackingLiveData.b((RoomTrackingLiveData) obj);
                return;

            case 1:
                CloudPixActivity.startDelayedTask((CloudPixActivity) obj);
                return;

            case 2:
                FastOutSlowInInterpolator fastOutSlowInInterpolator = AnimateDropDownView.fastOutSlowInInterpolator;
                ((Function0) obj).invoke();
                return;

            // Every value other than 0, 1 and 2, negatives included, lands here, so target must
            // then be an ActivityWatcher.
            default:
                ((LaunchObserver.ActivityWatcher) obj).onReady();
                return;

        }
    }
}
