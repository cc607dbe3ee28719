package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.widget.LineIndicator;
import com.youth.banner.Banner;

/**
 * Pairs a Banner with a LineIndicator under one LinearLayout root.
 */
public final class LayoutMerchantApplyNewBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LineIndicator indicator;
    @NonNull
    public final Banner banner;

    public LayoutMerchantApplyNewBannerBinding(@NonNull LinearLayout rootView, @NonNull LineIndicator indicator, @NonNull Banner banner) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.banner = banner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merchant_apply_new_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View indicatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.indicator);
        if (indicatorView == null) throw new NullPointerException("Missing required view with ID: indicator");
        android.view.View bannerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.banner);
        if (bannerView == null) throw new NullPointerException("Missing required view with ID: banner");
        return new LayoutMerchantApplyNewBannerBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.mall_seller.widget.LineIndicator) indicatorView, (com.youth.banner.Banner) bannerView);
    }
}
