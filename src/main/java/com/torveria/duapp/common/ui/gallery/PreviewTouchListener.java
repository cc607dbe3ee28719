/*
 * Sends each touch on its view to the preview fragment's gesture detector and returns the
 * detector's consumed flag to the view.
 */
package com.torveria.duapp.common.ui.gallery;

import android.view.MotionEvent;
import android.view.View;

public final class PreviewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The detector is fetched through getGestureDetector on every event rather than kept in
        // this listener.
        return this.fragment.getGestureDetector().onTouchEvent(event);
    }

    public PreviewTouchListener(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PicturePreviewFragment fragment;
}
