/*
 * Clears the bottom spacing of a target view on each layout change it is registered for, then asks
 * the content view found under the stored parent to lay out again. Errors are printed, then
 * rethrown when EnvFlags.enabled is set and otherwise logged.
 */
package com.torveria.duapp.common.utils;

import android.view.View;
import android.view.ViewGroup;

import app.debug.EnvFlags;
import app.log2.AppLogger;

public final class ImmersiveNavigationBarListener implements View.OnLayoutChangeListener {

    public final View targetView;
    public final ViewGroup contentParent;

    public ImmersiveNavigationBarListener(View targetView, ViewGroup contentParent) {
        this.targetView = targetView;
        this.contentParent = contentParent;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View targetView = this.targetView;
        ViewGroup contentParent = this.contentParent;
        try {
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // The > 0 checks mean that once margin and padding are zero, later layout passes
                // change nothing and request nothing more.
                if (((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin > 0) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = 0;
                    v.setLayoutParams(layoutParams);
                }
            }
            if (targetView.getPaddingBottom() > 0) {
                // Left and right padding are reset to 0 as well as bottom; only top padding is
                // kept.
                targetView.setPadding(0, targetView.getPaddingTop(), 0, 0);
                View child = contentParent.findViewById(android.R.id.content);
                if (child != null) {
                    child.requestLayout();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 开启该标记时直接抛出，否则只记录日志
            if (EnvFlags.enabled) {
                throw e;
            } else {
                AppLogger.tag("LargeScreenPageUtil").d("immersiveNavigationBar LayoutChangeListener error", e);
            }
        }
    }
}
