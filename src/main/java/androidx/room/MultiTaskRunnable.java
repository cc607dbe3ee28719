/*
 * Runnable with four actions chosen by taskType. Type 0 runs a MultiInstanceInvalidationClient's
 * set-up runnable. Type 1 posts a HawkChoreographer's frame callback under its lock and records
 * that it did. Type 2 shows a keyboard watcher's popup over its root view, but only while the
 * fragment's activity is alive. Any other type acts only while the loading manager's activity is
 * not destroyed: it removes the snapshot view and reports a loading status.
 */
package androidx.room;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.hawk.runtime.HawkChoreographer;
import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.MiniReporter;
import com.torveria.duapp.modules.rn.utils.SnapShotHelper;
import com.torveria.duapp.modules.web.util.KeyboardStatusWatcher;

import kotlin.TuplesKt;
import rn.loading.MiniLoadingManager;
import app.activity.fix.PopupWindowWrapper;

/**
 * 按类型执行的多种任务
 */
public final class MultiTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public MultiTaskRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                ((MultiInstanceInvalidationClient) this.target).getSetUpRunnable().run();
                return;
            case 1:
                Object obj = this.target;
                HawkChoreographer hawkChoreographer = (HawkChoreographer) obj;
                // The choreographer read and the posted-flag write happen together under
                // hawkChoreographer.lock.
                synchronized (hawkChoreographer.lock) {
                    Choreographer choreographer = hawkChoreographer.choreographer;
                    if (choreographer != null) {
                        choreographer.postFrameCallback(hawkChoreographer.frameCallback);
                    }
                    // The flag is set even when no choreographer is present yet, in which case no
                    // callback is actually posted.
                    hawkChoreographer.callbackPosted = true;
                }
                return;
            case 2:
                Object obj2 = this.target;
                KeyboardStatusWatcher keyboardStatusWatcher = (KeyboardStatusWatcher) obj2;
                // Skipping a dead activity keeps the popup from being shown over a finished
                // activity's views.
                if (ViewAliveKt.isActivityAlive(keyboardStatusWatcher.fragment.getActivity())) {
                    PopupWindowWrapper.showPopupSafely(keyboardStatusWatcher, (View) keyboardStatusWatcher.rootView.getValue(), 0, 0, 0);
                    return;
                }
                return;
            default:
                Object obj3 = this.target;
                MiniLoadingManager miniLoadingManager = (MiniLoadingManager) obj3;
                // context is cast to Activity, so this type expects a manager that was created
                // with an Activity context.
                if (!((Activity) miniLoadingManager.context).isDestroyed()) {
                    MiniLog.verbose("MiniLoadingManager", "createLoadingView() mContainer.postDelayed run");
                    SnapShotHelper snapShotHelper = miniLoadingManager.snapShotHelper;
                    if (snapShotHelper != null) {
                        snapShotHelper.removeSnapshotView();
                    }
                    // Reports event 21, with loading_style and show_style both "1" and
                    // loading_status "2", along with launch options built by the manager.
                    MiniReporter.report(21, miniLoadingManager.buildLaunchOptions(), "rn_loading_status", TuplesKt.to("loading_style", "1"), TuplesKt.to("show_style", "1"), TuplesKt.to("loading_status", "2"));
                    return;
                }
                return;
        }
    }
}
