/*
 * A Runnable that, depending on its action code, either releases one use of a DeferrableSurface
 * or, if a MiniLoadingManager's loading view is still LOADING, switches that view to SUCCESS and
 * reports the loading status.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.MiniReporter;
import com.torveria.duapp.modules.rn.widgets.MiniLoadState;

import kotlin.TuplesKt;

import rn.loading.MiniLoadingManager;

import mini.loading.MiniLoadStateView;

public final class b0_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The argument order is target then action code, whereas c_2, f_2 and j0_2 take the action
     * code first.
     */
    public b0_2(Object target, int action) {
        this.b = action;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 0:
                ((DeferrableSurface) target).decrementUseCount();
                return;
            default:
                MiniLog.verbose("MiniLoadingManager", "showLoading() mContainer.postDelayed run");
                MiniLoadingManager miniLoadingManager = (MiniLoadingManager) target;
                MiniLoadStateView miniLoadStateView = miniLoadingManager.loadingView;
                // A missing loading view counts as not loading, so nothing is shown or reported.
                // The view is read a second time below, and that read is null-checked too.
                if ((miniLoadStateView != null ? miniLoadStateView.getStatus() : null) == MiniLoadState.LOADING) {
                    MiniLoadStateView stateView = miniLoadingManager.loadingView;
                    if (stateView != null) {
                        stateView.showState(MiniLoadState.SUCCESS, null);
                    }
                    // Sends the loading style as text, along with the fixed values 0 for
                    // show_style and 2 for loading_status.
                    MiniReporter.report(21, miniLoadingManager.buildLaunchOptions(), "rn_loading_status",
                            TuplesKt.to("loading_style", String.valueOf(miniLoadingManager.loadingStyle)),
                            TuplesKt.to("show_style", "0"),
                            TuplesKt.to("loading_status", "2"));
                    return;
                }
                return;
        }
    }
}
