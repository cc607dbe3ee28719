/*
 * Drives the deposit view's horizontal slide. On every animation frame it reads the animated float
 * and moves the binding's relativeLayout left by that many pixels.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcDepositBinding;

public final class IMCDepositAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IMCDepositView depositView;

    public IMCDepositAnimatorListener(IMCDepositView iMCDepositView) {
        this.depositView = iMCDepositView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultFlag = IMCDepositView.DEFAULT_FLAG;
        // The cast assumes a float animator, such as one built with ofFloat. Any other value type
        // throws ClassCastException here.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        LayoutImcDepositBinding layoutImcDepositBinding = this.depositView.binding;
        View relativeLayout = layoutImcDepositBinding.relativeLayout;
        if (relativeLayout != null) {
            // The value is negated, so an animated value of 30 puts the layout at translationX
            // -30, which is 30 pixels to the left.
            relativeLayout.setTranslationX(-floatValue);
        }
    }
}
