/*
 * Holds a ConstraintLayout root, a coupon image loader view, an amount text using FontText, and
 * title and description TextViews. Only a constructor and getRoot exist, so the caller must supply
 * every view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutMerchantExitCouponBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DuImageLoaderView couponImage;
    /**
     * A FontText rather than a plain TextView, so the caller must pass that class or a subclass of
     * it here.
     */
    @NonNull
    public final FontText amountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;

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

}
