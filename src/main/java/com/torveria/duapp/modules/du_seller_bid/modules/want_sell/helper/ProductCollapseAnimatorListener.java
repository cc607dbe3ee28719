/*
 * Finishes the fade-out that starts when the product header leaves the fully collapsed state. Once
 * the animator ends, the collapsed bar becomes fully transparent and the full product view fully
 * opaque. The start, repeat and cancel callbacks are empty.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import android.animation.Animator;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductCollapseView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductView;

import org.jetbrains.annotations.NotNull;

public final class ProductCollapseAnimatorListener implements Animator.AnimatorListener {
    public final SellerSelectSkuProductCollapseView collapseView;
    public final SellerSelectSkuProductView productView;

    public ProductCollapseAnimatorListener(SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView, SellerSelectSkuProductView sellerSelectSkuProductView) {
        this.collapseView = sellerSelectSkuProductCollapseView;
        this.productView = sellerSelectSkuProductView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        // The offset listener removes this listener before it cancels its animator, so these
        // alphas are set only by a fade that runs to its end.
        this.collapseView.setAlpha(0.0f);
        this.productView.setAlpha(1.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
