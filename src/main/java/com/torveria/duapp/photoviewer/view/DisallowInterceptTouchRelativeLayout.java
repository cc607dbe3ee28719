/*
 * Keeps ancestors from taking touches handled inside this layout. It reports that it can scroll
 * horizontally, and on each touch it asks its parent not to intercept.
 */
package com.torveria.duapp.photoviewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisallowInterceptTouchRelativeLayout extends RelativeLayout {
    public DisallowInterceptTouchRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public DisallowInterceptTouchRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptTouchRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = this.getParent();
        // The request is made only when the parent is a ViewGroup. ViewGroup passes it on up the
        // chain of ancestors.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
