/*
 * Toggles the player's controller view on tap: when it is GONE (8) it becomes VISIBLE (0) and is
 * shown temporarily, otherwise it is hidden and the pending hide task removed.
 */
package com.torveria.duapp.libs.seller_rn;

import android.os.Handler;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ControllerToggleListener implements View.OnClickListener {
    public final DuPeldalioPlayerActivity activity;

    public ControllerToggleListener(DuPeldalioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View controllerView = this.activity.controllerView;
        Handler handler = this.activity.hideHandler;
        Runnable runnable = this.activity.hideTask;
        // A null controller view falls to the else branch, where the hide task is still removed.
        if (controllerView != null && controllerView.getVisibility() == 8) {
            if (controllerView != null) {
                controllerView.setVisibility(0);
            }
            this.activity.showControllerTemporarily();
        } else {
            if (controllerView != null) {
                controllerView.setVisibility(8);
            }
            handler.removeCallbacks(runnable);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
