/*
 * Turns a touch on the camera preview into a focus request at the touch point, and reports the
 * touch as consumed only when the activity has a recorder and nothing throws.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.stream.impl.DuRecorder;
import com.torveria.media.record.VideoRecord;

public final class CameraFocusTouchListener implements View.OnTouchListener {
    public final MallMultiPhotoCameraActivity activity;

    public CameraFocusTouchListener(MallMultiPhotoCameraActivity mallMultiPhotoCameraActivity) {
        this.activity = mallMultiPhotoCameraActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent it) {
        MallMultiPhotoCameraActivity mallMultiPhotoCameraActivity = this.activity;
        // Stays false when there is no recorder or the focus call throws, so the view's own touch
        // handling then runs.
        boolean z = false;
        try {
            DuRecorder duRecorder = mallMultiPhotoCameraActivity.recorder;
            if (duRecorder != null) {
                float x = it.getX();
                float y = it.getY();
                VideoRecord videoRecord = duRecorder.getVideoRecord();
                if (videoRecord != null) {
                    videoRecord.focus(new PointF(x, y));
                }
                // Set even when the recorder has no video record yet, so the touch still counts as
                // handled although no focus happened.
                z = true;
            }
        } catch (Exception e) {
            // focusing is best effort; the touch is reported as not handled
        }
        return z;
    }
}
