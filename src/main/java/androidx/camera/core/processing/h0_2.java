/*
 * A Runnable whose action code picks one of three jobs on its target: passing a node to
 * SurfaceProcessorNode.c, preloading the reception tab in a HomeActivity, or positioning a
 * PhotoDialogFragment's bottom bar.
 */
package androidx.camera.core.processing;

import com.torveria.duapp.libs.seller_homes.home.HomeActivity;
import com.torveria.duapp.photoviewer.PhotoDialogFragment;

import app.router.ServiceLocator;

import kotlin.collections.CollectionsKt;

public final class h0_2 implements Runnable {
    public final int b;
    public final Object c;

    public h0_2(Object target, int action) {
        this.b = action;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 0:
                SurfaceProcessorNode.c((SurfaceProcessorNode) target);
                return;
            case 1:
                String tabKey = HomeActivity.currentTabTag;
                HomeActivity homeActivity = (HomeActivity) target;
                // Preloads only when all four checks pass: the activity is not finishing, its
                // fragment manager has not saved state, the account service has reception enabled,
                // and no fragment tagged reception exists yet. If any check fails, nothing
                // happens.
                if (!homeActivity.isFinishing() && !homeActivity.getSupportFragmentManager().isStateSaved() && ServiceLocator.getAccountService().isReceptionEnabled() && homeActivity.getSupportFragmentManager().findFragmentByTag("reception") == null) {
                    homeActivity.preloadTabFragments(CollectionsKt.listOf("reception"));
                    return;
                }
                return;
            default:
                int flag = PhotoDialogFragment.DEFAULT_FLAG;
                ((PhotoDialogFragment) target).positionBottomBar();
                return;
        }
    }
}
