/*
 * Enlarges a view's touch area. When run, it takes the target's hit rect in its parent's
 * coordinates, grows it outward by the padding rect on each side, and installs a TouchDelegate for
 * that area on the host view.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateRunnable implements Runnable {
    public final View anchor;
    public final View delegateHost;
    /**
     * Each side value is added outward; negative values shrink the area.
     */
    public final Rect extraPadding;
    public final View target;

    public TouchDelegateRunnable(View view, View view2, Rect rect, View view3) {
        this.anchor = view;
        this.target = view2;
        this.extraPadding = rect;
        this.delegateHost = view3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Rect rect = new Rect();
        View view = this.target;
        view.getHitRect(rect);
        // Example: a hit rect of (10,10,50,50) with padding 8 on every side becomes (2,2,58,58).
        rect.top -= this.extraPadding.top;
        rect.bottom += this.extraPadding.bottom;
        rect.left -= this.extraPadding.left;
        rect.right += this.extraPadding.right;
        // The host keeps only one TouchDelegate, so this replaces any delegate it held before.
        this.delegateHost.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
