/*
 * GestureDetector that also reports each finger-up event to an optional listener before the
 * standard gesture handling runs.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GestureTouchDetector extends GestureDetector {

    @Nullable
    public OnTouchUpListener touchUpListener;

    public GestureTouchDetector(Context context, OnGestureListener listener) {
        super(context, listener);
    }

    /**
     * The listener runs first and cannot consume the event. The result is always the base
     * detector's.
     */
    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && touchUpListener != null) {
            touchUpListener.onTouchUp(ev);
        }
        return super.onTouchEvent(ev);
    }

    public interface OnTouchUpListener {
        void onTouchUp(@Nullable MotionEvent event);
    }
}
