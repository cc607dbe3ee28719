/*
 * Asks the ViewPager2 inside the grade banner to run its page transformer again on the current
 * pages, as a Runnable that can be posted to run later.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view;

import android.view.View;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradesBinding;

public final class GradeBannerTransformRunnable implements Runnable {
    public final View targetView;
    public final GradeBannerView bannerView;

    public GradeBannerTransformRunnable(View targetView, GradeBannerView bannerView) {
        this.targetView = targetView;
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {
        LayoutSellerGradesBinding layoutSellerGradesBinding = this.bannerView.binding;
        if (layoutSellerGradesBinding == null) {
            layoutSellerGradesBinding = null;
        }
        // requestTransform reapplies the pager's PageTransformer without changing the current
        // page.
        layoutSellerGradesBinding.bannerView.getViewPager2().requestTransform();
    }
}
