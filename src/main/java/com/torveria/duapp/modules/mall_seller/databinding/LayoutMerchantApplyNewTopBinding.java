/*
 * Binds the children of layout_merchant_apply_new_top: two image loader views, a
 * MerchantApplyNewBannerView, a header ConstraintLayout, a Space and a title text. Both inflate
 * overloads pass the built root to bind. bind checks six ids in order and throws a
 * NullPointerException naming the first missing one, then casts every view into the final fields
 * through the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.MerchantApplyNewBannerView;

public final class LayoutMerchantApplyNewTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView leftImage;
    @NonNull
    public final DuImageLoaderView rightImage;
    /**
     * The class is imported from this module's merchant grade view package, and bind's cast fails
     * if bannerView holds any other type.
     */
    @NonNull
    public final MerchantApplyNewBannerView bannerView;
    /**
     * A ConstraintLayout separate from the root, found under the id headerLayout.
     */
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * An android.widget.Space under the id spacer; it draws nothing but must still be present, or
     * bind throws.
     */
    @NonNull
    public final Space spacer;
    /**
     * An AppCompatTextView, so a plain TextView under titleText fails the cast.
     */
    @NonNull
    public final AppCompatTextView titleText;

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

    /**
     * With no parent, the root's layout attributes yield no layout params.
     */
    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewTopBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attachment happens by hand below so that bind receives the inflated root rather than the
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merchant_apply_new_top, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantApplyNewTopBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups stop at the first null, so later ids are not checked once one is missing.
        android.view.View leftImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftImage);
        if (leftImageView == null) throw new NullPointerException("Missing required view with ID: leftImage");
        android.view.View rightImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightImage);
        if (rightImageView == null) throw new NullPointerException("Missing required view with ID: rightImage");
        android.view.View bannerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bannerView);
        if (bannerViewView == null) throw new NullPointerException("Missing required view with ID: bannerView");
        android.view.View headerLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.headerLayout);
        if (headerLayoutView == null) throw new NullPointerException("Missing required view with ID: headerLayout");
        android.view.View spacerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.spacer);
        if (spacerView == null) throw new NullPointerException("Missing required view with ID: spacer");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Cast failures surface here, after all six presence checks have passed.
        LayoutMerchantApplyNewTopBinding binding = new LayoutMerchantApplyNewTopBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) leftImageView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) rightImageView, (com.torveria.duapp.modules.mall_seller.merchant.grade.view.MerchantApplyNewBannerView) bannerViewView, (androidx.constraintlayout.widget.ConstraintLayout) headerLayoutView, (android.widget.Space) spacerView, (androidx.appcompat.widget.AppCompatTextView) titleTextView);
        return binding;
    }
}
