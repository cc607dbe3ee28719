/*
 * Clears the top spacing of a target view on each layout change it is registered for, then asks
 * the activity's content view to lay out again. Any Throwable is printed, then rethrown when
 * EnvFlags.enabled is set or else logged under the LargeScreenPageUtil tag.
 */
package com.torveria.duapp.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.debug.EnvFlags;
import app.log2.AppLogger;

public final class ImmersiveStatusBarListener implements View.OnLayoutChangeListener {

    public final View targetView;
    public final Activity activity;

    public ImmersiveStatusBarListener(View targetView, AppCompatActivity activity) {
        this.targetView = targetView;
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View targetView = this.targetView;
        Activity activity = this.activity;
        try {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // A positive top margin is zeroed and the params are applied again; when it is
                // already zero nothing is set, so later layout passes make no change.
                if (((ViewGroup.MarginLayoutParams) layoutParams).topMargin > 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                    v.setLayoutParams(layoutParams);
                }
            }
            if (targetView.getPaddingTop() > 0) {
                // Left and right padding become 0 too; only bottom padding survives.
                targetView.setPadding(0, 0, 0, targetView.getPaddingBottom());
                View contentParent = activity.findViewById(android.R.id.content);
                if (contentParent != null) {
                    contentParent.requestLayout();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // 开启该标记时直接抛出，否则只记录日志
            if (EnvFlags.enabled) {
                throw e;
            } else {
                AppLogger.tag("LargeScreenPageUtil").d("immersiveStatusBar addOnLayoutChangeListener error", e);
            }
        }
    }
}
