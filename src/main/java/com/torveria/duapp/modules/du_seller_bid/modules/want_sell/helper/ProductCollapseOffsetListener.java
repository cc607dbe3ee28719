/*
 * Drives the product header as the app bar scrolls, blending between the large product view and
 * the small collapsed bar. At offset 0 the large view is fully reset. At full collapse the
 * collapsed bar is shown and its content fades in. In between, the large image moves and scales
 * toward the collapsed image by the fraction scrolled, using the scale and offsets measured into
 * the shared params. The params' expanded flag records which side was last entered, so each fade
 * runs only on a transition.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import android.animation.ObjectAnimator;

import com.google.android.material.appbar.AppBarLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductCollapseView;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuProductView;

public final class ProductCollapseOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SellerSelectSkuProductView productView;
    public final SellerSelectSkuProductCollapseView collapseView;
    public final CollapseTransformParams params;
    /**
     * The fade-out animator that may still be running, kept so that reaching full collapse can
     * cancel it; null otherwise.
     */
    private ObjectAnimator collapseFadeOut;

    public ProductCollapseOffsetListener(SellerSelectSkuProductView sellerSelectSkuProductView, SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView, CollapseTransformParams collapseTransformParams) {
        this.productView = sellerSelectSkuProductView;
        this.collapseView = sellerSelectSkuProductCollapseView;
        this.params = collapseTransformParams;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded: every transform and alpha returns to its resting value,
        // and the expanded flag is left as it was.
        if (i == 0) {
            this.collapseView.setAlpha(0.0f);
            this.productView.setAlpha(1.0f);
            this.productView.getViewBinding().contentLayout.setAlpha(1.0f);
            this.productView.getViewBinding().spuImg.setTranslationX(0.0f);
            this.productView.getViewBinding().spuImg.setTranslationY(0.0f);
            this.productView.getViewBinding().spuImg.setScaleX(1.0f);
            this.productView.getViewBinding().spuImg.setScaleY(1.0f);
            return;
        }
        int abs = Math.abs(i);
        int totalScrollRange = appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0;
        SellerSelectSkuProductCollapseView sellerSelectSkuProductCollapseView = this.collapseView;
        SellerSelectSkuProductView productView = this.productView;
        CollapseTransformParams collapseTransformParams = this.params;
        // A null app bar gives a range of 0, so any offset then counts as fully collapsed.
        if (abs >= totalScrollRange) {
            if (this.collapseFadeOut != null) {
                // Listeners are removed before cancel so that the pending fade-out's end callback
                // cannot make the collapsed bar transparent again right after it was shown.
                this.collapseFadeOut.removeAllListeners();
                this.collapseFadeOut.cancel();
                this.collapseFadeOut = null;
            }
            sellerSelectSkuProductCollapseView.setAlpha(1.0f);
            productView.setAlpha(0.0f);
            if (collapseTransformParams.expanded) {
                collapseTransformParams.expanded = false;
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(sellerSelectSkuProductCollapseView.getViewBinding().contentLayout, "alpha", 0.0f, 1.0f);
                fadeIn.setDuration(100L);
                fadeIn.start();
                return;
            }
            return;
        }
        // Leaving full collapse starts a 100 ms fade-out of the collapsed bar's content; when it
        // ends, its listener swaps the bar's and the product view's alphas.
        if (!collapseTransformParams.expanded) {
            collapseTransformParams.expanded = true;
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(sellerSelectSkuProductCollapseView.getViewBinding().contentLayout, "alpha", 1.0f, 0.0f);
            fadeOut.setDuration(100L);
            fadeOut.addListener(new ProductCollapseAnimatorListener(sellerSelectSkuProductCollapseView, productView));
            this.collapseFadeOut = fadeOut;
            fadeOut.start();
        }
        int totalScrollRange2 = appBarLayout != null ? appBarLayout.getTotalScrollRange() : 0;
        if (totalScrollRange2 != 0) {
            // fraction runs from 0 to 1 over the scroll range. For example, offset -150 in a 300
            // range gives 0.5, which moves the image by half the offsets and scales it to 1 - (1 -
            // 0.43) × 0.5 ≈ 0.72.
            float fraction = Math.abs((i * 1.0f) / totalScrollRange2);
            productView.getViewBinding().spuImg.setTranslationX(collapseTransformParams.offsetX * fraction);
            productView.getViewBinding().spuImg.setTranslationY(collapseTransformParams.offsetY * fraction);
            productView.getViewBinding().spuImg.setScaleX(1 - ((1 - collapseTransformParams.scale) * fraction));
            productView.getViewBinding().spuImg.setScaleY(1 - ((1 - collapseTransformParams.scale) * fraction));
            // The content fades four times faster than the image moves, reaching 0 once a quarter
            // of the range is scrolled.
            productView.getViewBinding().contentLayout.setAlpha(1.0f - (fraction * 4));
        }
    }
}
