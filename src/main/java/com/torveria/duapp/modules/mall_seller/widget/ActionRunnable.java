/*
 * Bundles two different deferred actions into one Runnable type, selected by the kind given at
 * construction. The target is stored untyped and cast only when run, so a target whose type does
 * not match its kind fails with ClassCastException at that point.
 */
package com.torveria.duapp.modules.mall_seller.widget;

import com.swmansion.gesturehandler.core.r_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 targets a MultiItemFlipper, any other kind a gesture handler
    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // Hands the flipper to its static relayoutAndSchedule method.
                MultiItemFlipper.relayoutAndSchedule((MultiItemFlipper) target);
                break;
            default:
                ((r_2) target).l();
                break;
        }
    }
}
