package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Wraps a root ConstraintLayout and one Banner view from the com.youth.banner library.
 */
public final class LayoutImcBannerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    public LayoutImcBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    /**
     * Returns the root, not the banner.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
