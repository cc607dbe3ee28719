package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds an icon, a divider and a title under a ConstraintLayout root.
 */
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
     * The order is root, iconText, dividerView, titleText. dividerView is a plain View, so any
     * view type is accepted there.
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

    @androidx.annotation.NonNull
    public static LayoutSellerGradeAccelerateGrowthTaskLabelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeAccelerateGrowthTaskLabelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_accelerate_growth_task_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeAccelerateGrowthTaskLabelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        return new LayoutSellerGradeAccelerateGrowthTaskLabelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView, (android.view.View) dividerViewView, (android.widget.TextView) titleTextView);
    }
}
