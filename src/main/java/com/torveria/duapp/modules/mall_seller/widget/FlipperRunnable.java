/*
 * Defers MultiItemFlipper.startFlip into a Runnable, so the flip can be posted or scheduled for
 * later.
 */
package com.torveria.duapp.modules.mall_seller.widget;

public final class FlipperRunnable implements Runnable {
    public final MultiItemFlipper flipper;

    public FlipperRunnable(MultiItemFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public final void run() {
        flipper.startFlip();
    }
}
