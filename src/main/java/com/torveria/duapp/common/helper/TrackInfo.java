package com.torveria.duapp.common.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

/**
 * The listener of the shared GestureTouchDetector for the area named by code: a scroll marks a
 * gesture as pending in GestureDetectorHolder, and the finger lifting counts it.
 */
public final class TrackInfo implements GestureDetector.OnGestureListener, GestureTouchDetector.OnTouchUpListener {
    public final String code;

    public TrackInfo(String code) {
        this.code = code;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        GestureDetectorHolder.pending = true;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onTouchUp(@Nullable MotionEvent event) {
        if (GestureDetectorHolder.pending) {
            GestureDetectorHolder.pending = false;
            GestureDetectorHolder.pendingCount++;
        }
    }
}
