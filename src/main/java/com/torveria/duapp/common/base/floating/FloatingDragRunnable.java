/*
 * Runs one of three deferred actions on a stored target, chosen by kind. Kind 0 applies a
 * DragFloatingActivity's floating window, kind 1 starts the shine on a WBSShineGradientTextView,
 * and any other kind calls l on the target.
 */
package com.torveria.duapp.common.base.floating;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSShineGradientTextView;

public final class FloatingDragRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object, so its runtime type must match kind, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;

    public FloatingDragRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((DragFloatingActivity) this.target).applyFloatingWindow();
                return;
            case 1:
                int defaultValue = WBSShineGradientTextView.DEFAULT_VALUE;
                ((WBSShineGradientTextView) this.target).startShine();
                return;
            default:
                ((com.swmansion.gesturehandler.core.a_2) this.target).l();
                return;
        }
    }
}
