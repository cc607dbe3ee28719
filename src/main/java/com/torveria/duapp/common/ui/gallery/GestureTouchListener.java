/*
 * Forwards every touch on the view it is attached to into a single GestureDetector, whose listener
 * decides what long presses and taps do.
 */
package com.torveria.duapp.common.ui.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int index = PictureFragment.DEFAULT_INDEX;
        // When the detector does not consume an event, returning false lets the view's own touch
        // handling, such as the image view's pan and zoom, still run.
        return this.detector.onTouchEvent(event);
    }

    public GestureTouchListener(GestureDetector detector) {

        this.detector = detector;
    }

    public final GestureDetector detector;
}
