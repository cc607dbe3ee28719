package com.torveria.duapp.libs.seller_common.floating;

import android.view.MotionEvent;
import android.view.View;

/**
 * Cancels the auto-dismiss on a new touch.
 */
public final class FloatingTouchListener implements View.OnTouchListener {
    public final FloatingWindowContainer container;

    public FloatingTouchListener(FloatingWindowContainer container) {
        this.container = container;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A new touch cancels the pending auto-dismiss
        if (event.getActionMasked() == 0) {
            FloatingWindowContainer container = this.container;
            androidx.camera.core.processing.d_2 autoDismissTask = container.autoDismissTask;
            if (autoDismissTask != null) {
                container.removeCallbacks(autoDismissTask);
            }
        }
        // The event is never consumed, so click and other touch handling still run.
        return false;
    }
}
