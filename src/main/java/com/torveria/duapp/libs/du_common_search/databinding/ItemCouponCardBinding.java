package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Typed handle on one coupon card row. There is no bind method, so the caller must supply views
 * already found.
 */
public final class ItemCouponCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FontText couponAmount;

    @NonNull
    public final DuImageLoaderView couponImage;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final TextView couponValidity;

    /**
     * couponTitle and couponValidity are both TextView and passed by position. Swapping them
     * compiles and shows each text in the other's place.
     */
    public ItemCouponCardBinding(@NonNull ConstraintLayout root,
                                 @NonNull DuImageLoaderView couponImage,
                                 @NonNull FontText couponAmount,
                                 @NonNull TextView couponTitle,
                                 @NonNull TextView couponValidity) {
        this.root = root;
        this.couponImage = couponImage;
        this.couponAmount = couponAmount;
        this.couponTitle = couponTitle;
        this.couponValidity = couponValidity;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
