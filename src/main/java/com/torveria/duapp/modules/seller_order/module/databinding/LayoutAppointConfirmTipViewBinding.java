/*
 * Inflates or wraps the appointment confirm-tip layout in two stages. bind finds
 * secondLinearLayout and iconsTextView and passes them to the constructor. It then looks up
 * tvTitle and llTips and assigns them into the new object. Every lookup throws a
 * NullPointerException naming its id when absent. A binding made only through the constructor
 * keeps the last two fields null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutAppointConfirmTipViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    /**
     * tvTitle and llTips are mutable and filled only by bind after construction. tvTitle has the
     * same type as iconsTextView but is resolved from its own id.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvTitle;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llTips;

    /**
     * Both LinearLayout parameters share a type. rootLayout must be the view bind received, while
     * secondLinearLayout is a child found by id.
     */
    public LayoutAppointConfirmTipViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout secondLinearLayout, @NonNull DuIconsTextView iconsTextView) {
        this.rootLayout = rootLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.iconsTextView = iconsTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutAppointConfirmTipViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointConfirmTipViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout parameters. The add that
        // follows requires a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_confirm_tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointConfirmTipViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Results stay typed as View until the constructor call, where a child of the wrong class
        // raises ClassCastException.
        android.view.View secondLinearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondLinearLayout);
        if (secondLinearLayoutView == null) throw new NullPointerException("Missing required view with ID: secondLinearLayout");
        android.view.View iconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextViewView == null) throw new NullPointerException("Missing required view with ID: iconsTextView");
        LayoutAppointConfirmTipViewBinding binding = new LayoutAppointConfirmTipViewBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) secondLinearLayoutView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconsTextViewView);
        // Runs only after both constructor views were found. Each assignment casts to the field
        // type, so a wrong class throws at its own line.
        binding.tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvTitle);
        if (binding.tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        binding.llTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llTips);
        if (binding.llTips == null) throw new NullPointerException("Missing required view with ID: llTips");
        // Returned only when all four lookups succeeded, so every field is non-null.
        return binding;
    }
}
