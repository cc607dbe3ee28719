package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.grade.view.GradeBannerView;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.RightsView;

/**
 * contentLayout is a second ConstraintLayout inside the root, and getRoot returns the outer one.
 */
public final class LayoutSellerGradeInfoTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GradeBannerView bannerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RightsView rightsView;

    @NonNull
    public final Space spacerView;

    /**
     * The root and contentLayout share a type, so their argument order alone decides which one
     * getRoot returns. dividerView accepts any View.
     */
    public LayoutSellerGradeInfoTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull GradeBannerView bannerView,
            @NonNull View dividerView, @NonNull RightsView rightsView,
            @NonNull Space spacerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bannerView = bannerView;
        this.dividerView = dividerView;
        this.rightsView = rightsView;
        this.spacerView = spacerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
