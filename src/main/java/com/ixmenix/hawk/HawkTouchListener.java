/*
 * Consumes every touch event by returning true, so the view's own touch handling never runs.
 */
package com.ixmenix.hawk;

import android.view.MotionEvent;
import android.view.View;

public final class HawkTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
