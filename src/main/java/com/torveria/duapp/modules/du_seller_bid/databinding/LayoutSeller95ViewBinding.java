package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSeller95ViewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView tvNineFiveFee;

    @NonNull
    public final android.widget.TextView tvNineFiveTitle;

    @NonNull
    public final android.widget.TextView tvToNineFiveSell;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSeller95ViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvNineFiveFee, @NonNull android.widget.TextView tvNineFiveTitle, @NonNull android.widget.TextView tvToNineFiveSell) {
        this.rootView = rootView;
        this.tvNineFiveFee = tvNineFiveFee;
        this.tvNineFiveTitle = tvNineFiveTitle;
        this.tvToNineFiveSell = tvToNineFiveSell;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
