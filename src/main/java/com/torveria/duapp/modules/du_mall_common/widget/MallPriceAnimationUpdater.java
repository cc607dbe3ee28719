/*
 * Shows a running number in the view's price view, one whole number per animation frame.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;

public final class MallPriceAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallPriceAnimationView view;

    public MallPriceAnimationUpdater(MallPriceAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // The cast to long drops the fraction toward zero, e.g. 199.8 shows as 199, and that digit
        // string goes to setPriceWithUnit.
        this.view.priceView.setPriceWithUnit(String.valueOf((long) ((Float) animatedValue).floatValue()));
    }
}
