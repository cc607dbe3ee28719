/*
 * Detaches the app-wide floating container from its parent ViewGroup, if it has one. It then
 * resets AppFloatingManager's container, layout flag, hidden-activity state and pending show
 * context, so a later show starts from an empty state.
 */
package com.torveria.duapp.libs.seller_common.floating;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveFloatingViewTask implements Runnable {
    @Override
    public final void run() {
        FloatingWindowContainer container = AppFloatingManager.floatingContainer;
        if (container != null) {
            ViewParent parentView = container.getParent();
            ViewGroup group = null;
            if (parentView instanceof ViewGroup) {
                group = (ViewGroup) parentView;
            }
            if (group != null) {
                group.removeView(container);
            }
        }
        // These resets run even when no container exists.
        AppFloatingManager.floatingContainer = null;
        AppFloatingManager.layoutInitialized = false;
        AppFloatingManager.hiddenForActivity = false;
        AppFloatingManager.hiddenActivity = null;
        AppFloatingManager.pendingShowContext = null;
    }
}
