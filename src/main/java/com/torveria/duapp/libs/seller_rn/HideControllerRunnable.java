/*
 * When run, sets the player activity's controller view to GONE (8); if that view is null the run
 * does nothing.
 */
package com.torveria.duapp.libs.seller_rn;

import android.view.View;

public final class HideControllerRunnable implements Runnable {
    public final DuPeldalioPlayerActivity activity;

    public HideControllerRunnable(DuPeldalioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        View controllerView = this.activity.controllerView;
        if (controllerView != null) {
            controllerView.setVisibility(8);
        }
    }
}
