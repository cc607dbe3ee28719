/*
 * Holds a ConstraintLayout root with a DuIconsTextView and a TextView passed to the constructor,
 * and returns the root from getRoot().
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidSkuAfterSalesV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order is titleText, then rootView, then iconText. The root is not first, so
     * callers must match this order.
     */
    public LayoutBatchBidSkuAfterSalesV2Binding(@NonNull TextView titleText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;
}
