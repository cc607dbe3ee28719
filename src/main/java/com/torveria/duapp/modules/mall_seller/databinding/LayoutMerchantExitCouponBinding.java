package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Keeps the coupon image, amount, title and description views of one exit-coupon layout.
 */
public final class LayoutMerchantExitCouponBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView couponImage;
    @NonNull
    public final FontText amountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;

    /**
     * amountText is a FontText rather than a plain TextView. titleText and descText are both
     * TextView and must stay in this order.
     */
    public LayoutMerchantExitCouponBinding(@NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView couponImage, @NonNull FontText amountText, @NonNull TextView titleText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.couponImage = couponImage;
        this.amountText = amountText;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantExitCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantExitCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merchant_exit_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantExitCouponBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View couponImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.couponImage);
        if (couponImageView == null) throw new NullPointerException("Missing required view with ID: couponImage");
        android.view.View amountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.amountText);
        if (amountTextView == null) throw new NullPointerException("Missing required view with ID: amountText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) throw new NullPointerException("Missing required view with ID: descText");
        return new LayoutMerchantExitCouponBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) couponImageView, (com.torveria.duapp.common.widget.font.FontText) amountTextView, (android.widget.TextView) titleTextView, (android.widget.TextView) descTextView);
    }
}
