/*
 * Holds a root LinearLayout, a LineIndicator from this module's widget package and a Banner from
 * the com.youth.banner library. With only a constructor and getRoot, the caller must pass all
 * three views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.widget.LineIndicator;
import com.youth.banner.Banner;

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

}
