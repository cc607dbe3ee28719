/*
 * Asks the ViewPager2 inside the merchant apply banner to run its page transformer again on the
 * current pages, as a Runnable that can be posted to run later.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view;

import android.view.View;

import com.torveria.duapp.modules.mall_seller.databinding.LayoutMerchantApplyNewBannerBinding;

public final class MerchantApplyBannerTransformRunnable implements Runnable {
    public final View targetView;
    public final MerchantApplyNewBannerView bannerView;

    public MerchantApplyBannerTransformRunnable(View targetView, MerchantApplyNewBannerView bannerView) {
        this.targetView = targetView;
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {
        LayoutMerchantApplyNewBannerBinding layoutMerchantApplyNewBannerBinding = this.bannerView.binding;
        if (layoutMerchantApplyNewBannerBinding == null) {
            layoutMerchantApplyNewBannerBinding = null;
        }
        // requestTransform reapplies the pager's PageTransformer to the visible pages without
        // moving the current item.
        layoutMerchantApplyNewBannerBinding.banner.getViewPager2().requestTransform();
    }
}
