/*
 * GestureDetector whose listener is always wrapped in a DebouncedGestureListener built from
 * doubleTapTimeout, so single taps shortly after a double tap are delivered as double taps. When
 * an anchor view is given, it is stored and an attach-state listener is registered on it.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class ViewAttachGestureDetector extends GestureDetector {

    @Nullable
    public final View anchorView;

    public ViewAttachGestureDetector(long doubleTapTimeout,  @Nullable Context context,  @Nullable GestureDetector.SimpleOnGestureListener onGestureListener, @Nullable  View view) {
        // Even a null listener is wrapped, so the detector always receives a non-null
        // DebouncedGestureListener, which then returns false for every gesture.
        super(context, new DebouncedGestureListener(doubleTapTimeout, onGestureListener));
        this.anchorView = view;
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow( View view) {
                }

                @Override
                public void onViewDetachedFromWindow( View view) {
                    ViewAttachGestureDetector.this.getClass();
                }
            });
        }
    }
}
