/*
 * A Runnable whose action code, fixed in the constructor, picks one of two jobs for its two
 * untyped objects. One runs a Runnable and then counts down a CountDownLatch; the other removes a
 * snapshot view and reports a loading status for a MiniLoadingController.
 */
package androidx.camera.core.impl.utils;

import android.app.Activity;

import com.torveria.duapp.modules.rn.newruntime.container.MiniLoadingController;
import com.torveria.duapp.modules.rn.utils.SnapShotHelper;

import java.util.concurrent.CountDownLatch;

public final class c_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public c_2(int action, Object first, Object second) {
        this.b = action;
        this.c = first;
        this.d = second;
    }

    @Override 
    public final void run() {
        // Any code other than 0 takes the default branch, so c and d must then hold a
        // MiniLoadingController and a SnapShotHelper.
        switch (this.b) {
            case 0:
                // The body of CameraX's run-on-main-sync lambda: run, then release the waiting thread.
                ((Runnable) this.c).run();
                ((CountDownLatch) this.d).countDown();
                return;
            default:
                MiniLoadingController miniLoadingController = (MiniLoadingController) this.c;
                // The controller's context must be an Activity for this cast; once that activity
                // is destroyed, nothing is removed or reported.
                if (!((Activity) miniLoadingController.context).isDestroyed()) {
                    ((SnapShotHelper) this.d).removeSnapshotView();
                    miniLoadingController.reportLoadingStatus(1, 1, 2);
                    return;
                }
                return;
        }
    }
}
