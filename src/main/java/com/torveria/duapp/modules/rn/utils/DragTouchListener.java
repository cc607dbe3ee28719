/*
 * Lets a view be dragged by the finger while still receiving clicks. DOWN records the raw start
 * point, each MOVE shifts the view by the raw delta since the previous event, and UP fires
 * performClick only when the final position is still within touchSlop of the start on both axes.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.Nullable;

/** 拖动 View；抬起时位移小于 touchSlop 则视为点击。 */
public final class DragTouchListener implements View.OnTouchListener {

    /**
     * Must be set by the caller before any click can register: the test uses a strict <, so a
     * value of 0 lets no click through.
     */
    public int touchSlop;

    public float downX;

    public float downY;

    public float lastX;

    public float lastY;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(@Nullable View view, @Nullable MotionEvent event) {
        Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            lastX = downX;
            lastY = downY;
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            if (view != null) {
                // Raw coordinates are screen-relative, so the delta stays correct while the view
                // itself moves. For example, lastX 100 and rawX 112 shift the view 12 px right.
                // The cast truncates fractions.
                view.offsetLeftAndRight((int) (event.getRawX() - lastX));
            }
            if (view != null) {
                view.offsetTopAndBottom((int) (event.getRawY() - lastY));
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // Measures the total displacement from DOWN, not the last step, so a drag that returns
            // near its start still counts as a click.
            if (Math.abs(lastX - downX) < touchSlop && Math.abs(lastY - downY) < touchSlop && view != null) {
                view.performClick();
            }
        }
        // Consuming every event, including the DOWN, keeps the following MOVE and UP events coming
        // to this listener.
        return true;
    }
}
