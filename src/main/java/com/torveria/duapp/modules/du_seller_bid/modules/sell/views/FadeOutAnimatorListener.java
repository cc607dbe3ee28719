/*
 * Animator callback for the fade-out of the select-all-SKU view. The bottom divider is hidden as
 * soon as the animation starts, and the whole view leaves the layout only after the animation
 * ends.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSelectAllSkuBinding;

import org.jetbrains.annotations.NotNull;

public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final SellerDialogSelectAllSkuView view;

    public FadeOutAnimatorListener(SellerDialogSelectAllSkuView sellerDialogSelectAllSkuView) {
        this.view = sellerDialogSelectAllSkuView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    @SuppressLint({"DuAnimationCallbackDetector"})
    public final void onAnimationEnd(@NotNull Animator animator) {
        super.onAnimationEnd(animator);
        // 8 is View.GONE; hiding the view here rather than at the start lets the fade play out
        // before the view stops taking space.
        this.view.setVisibility(8);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        super.onAnimationStart(animator);
        SellerDialogSelectAllSkuView sellerDialogSelectAllSkuView = this.view;
        LayoutSellerSelectAllSkuBinding layoutSellerSelectAllSkuBinding = sellerDialogSelectAllSkuView.binding;
        if (layoutSellerSelectAllSkuBinding == null) {
            layoutSellerSelectAllSkuBinding = null;
        }
        // The divider goes transparent at the start, ahead of the fade, the reverse of the fade-in
        // listener setting it to 1.
        layoutSellerSelectAllSkuBinding.bottomDivider.setAlpha(0.0f);
    }
}
