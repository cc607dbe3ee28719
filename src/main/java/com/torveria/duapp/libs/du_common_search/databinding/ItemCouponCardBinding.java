package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnetec.seller.R;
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
    public final FontText tvAmount;

    @NonNull
    public final DuImageLoaderView couponBg;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvMonthStatus;

    /**
     * tvCouponDesc and tvMonthStatus are both TextView and passed by position. Swapping them
     * compiles and shows each text in the other's place.
     */
    public ItemCouponCardBinding(@NonNull ConstraintLayout root,
                                 @NonNull DuImageLoaderView couponBg,
                                 @NonNull FontText tvAmount,
                                 @NonNull TextView tvCouponDesc,
                                 @NonNull TextView tvMonthStatus) {
        this.root = root;
        this.couponBg = couponBg;
        this.tvAmount = tvAmount;
        this.tvCouponDesc = tvCouponDesc;
        this.tvMonthStatus = tvMonthStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


    /** Finds the views of its layout under the given root, in the constructor's order. */
    @NonNull
    public static ItemCouponCardBinding bind(@NonNull View rootView) {
        return new ItemCouponCardBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.couponBg), rootView.findViewById(R.id.tvAmount), rootView.findViewById(R.id.tvCouponDesc), rootView.findViewById(R.id.tvMonthStatus));
    }
}
