/*
 * Animator callback for the fade-in of the select-all-SKU view. When the animation starts, it
 * makes the view visible and sets its bottom divider back to full opacity, so the view shows
 * before its alpha rises.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSelectAllSkuBinding;

import org.jetbrains.annotations.NotNull;

public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    public final SellerDialogSelectAllSkuView view;

    public FadeInAnimatorListener(SellerDialogSelectAllSkuView sellerDialogSelectAllSkuView) {
        this.view = sellerDialogSelectAllSkuView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        super.onAnimationStart(animator);
        SellerDialogSelectAllSkuView sellerDialogSelectAllSkuView = this.view;
        // 0 is View.VISIBLE; the view must be visible at the start, or the fade would play on a
        // hidden view.
        sellerDialogSelectAllSkuView.setVisibility(0);
        LayoutSellerSelectAllSkuBinding layoutSellerSelectAllSkuBinding = sellerDialogSelectAllSkuView.binding;
        if (layoutSellerSelectAllSkuBinding == null) {
            layoutSellerSelectAllSkuBinding = null;
        }
        layoutSellerSelectAllSkuBinding.bottomDivider.setAlpha(1.0f);
    }
}
