package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.MerchantApplyNewBannerView;

/**
 * Keeps the header views of the merchant-apply page, including the banner view.
 */
public final class LayoutMerchantApplyNewTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView leftImage;
    @NonNull
    public final DuImageLoaderView rightImage;
    @NonNull
    public final MerchantApplyNewBannerView bannerView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * leftImage and rightImage are both DuImageLoaderView, and rootView and headerLayout are both
     * ConstraintLayout. Each pair can be swapped without a compile error.
     */
    public LayoutMerchantApplyNewTopBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView leftImage, @NonNull DuImageLoaderView rightImage, @NonNull MerchantApplyNewBannerView bannerView, @NonNull ConstraintLayout headerLayout, @NonNull Space spacer, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bannerView = bannerView;
        this.headerLayout = headerLayout;
        this.spacer = spacer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
