/*
 * A Runnable whose action code either passes a SurfaceProcessorWithExecutor and a surface request
 * to SurfaceProcessorWithExecutor.b, or opens a URL from a HomeActivity after hiding the floating
 * container.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import com.torveria.duapp.libs.seller_common.floating.AppFloatingManager;
import com.torveria.duapp.libs.seller_common.floating.FloatingWindowContainer;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import app.router.RouterHelper;

public final class j0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public j0_2(int action, Object first, Object second) {
        this.b = action;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object first = this.c;
        Object second = this.d;
        switch (i) {
            case 0:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) first, (SurfaceRequest) second);
                return;
            default:
                String tabKey = HomeActivity.currentTabTag;
                HomeActivity homeActivity = (HomeActivity) first;
                // The activity must be neither finishing nor destroyed; otherwise the URL is
                // dropped and the container is left as it was.
                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    FloatingWindowContainer container = AppFloatingManager.floatingContainer;
                    // Hides the floating container before the URL opens, through the static
                    // AppFloatingManager rather than anything on the activity.
                    AppFloatingManager.hideContainer();
                    RouterHelper.openUrlInActivity(homeActivity, (String) second);
                    return;
                }
                return;
        }
    }
}
