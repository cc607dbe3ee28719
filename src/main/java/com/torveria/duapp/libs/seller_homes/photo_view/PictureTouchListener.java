/*
 * Sends every touch on its view to the fragment's gesture detector. It reports the event as
 * consumed exactly when the detector says it handled it.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import android.view.MotionEvent;
import android.view.View;

public final class PictureTouchListener implements View.OnTouchListener {
    public final PicturePreviewFragment fragment;

    public PictureTouchListener(PicturePreviewFragment picturePreviewFragment) {
        this.fragment = picturePreviewFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.getGestureDetector().onTouchEvent(motionEvent);
    }
}
