/*
 * Routes each touch on the view it is attached to into the ExpandTextView's gestureDetector, and
 * reports the event as consumed exactly when that detector does.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.view.MotionEvent;
import android.view.View;

public final class ExpandTextTouchListener implements View.OnTouchListener {

    public final ExpandTextView textView;

    public ExpandTextTouchListener(ExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.textView.gestureDetector.onTouchEvent(motionEvent);
    }

}
