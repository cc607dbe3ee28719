/*
 * Touch handler that mirrors press state onto the rect view and hands every event to its gesture
 * detector.
 */
package com.torveria.duapp.modules.rn.views.openview;

import android.view.MotionEvent;
import android.view.View;

public final class RectOpenTouchListener implements View.OnTouchListener {
    public final RectOpenView rectView;

    public RectOpenTouchListener(final RectOpenView rectView) {
        this.rectView = rectView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int openServiceItemViewTransition = RectOpenView.DEFAULT_VALUE;
        int actionMasked = event.getActionMasked();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Pressing on down and
        // clearing on up or cancel keeps the pressed look in step with the finger.
        if (actionMasked == 0) {
            rectView.setPressed(true);
        } else if (event.getActionMasked() == 3 || event.getActionMasked() == 1) {
            rectView.setPressed(false);
        }
        rectView.gestureDetector.onTouchEvent(event);
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
