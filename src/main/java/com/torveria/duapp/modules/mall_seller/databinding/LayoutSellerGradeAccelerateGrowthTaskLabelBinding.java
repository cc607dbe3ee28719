/*
 * Holds a ConstraintLayout root with an icon text view, a divider and a title TextView. The type
 * has no inflate or bind method, so the views come only through its constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutSellerGradeAccelerateGrowthTaskLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the four views in the order given; rootView is the value getRoot returns.
     */
    public LayoutSellerGradeAccelerateGrowthTaskLabelBinding(
            @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText,
            @NonNull View dividerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
