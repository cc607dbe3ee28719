package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerNineFiveViewPdBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout nineFiveView;

    @NonNull
    public final android.widget.FrameLayout fl95fen;

    @NonNull
    public final android.widget.LinearLayout llNineFiveEnter;

    @NonNull
    public final android.widget.TextView tvNineFiveFee;

    @NonNull
    public final android.widget.TextView tvNineFiveTitle;

    @NonNull
    public final android.widget.TextView tvToNineFiveSell;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerNineFiveViewPdBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout nineFiveView, @NonNull android.widget.FrameLayout fl95fen, @NonNull android.widget.LinearLayout llNineFiveEnter, @NonNull android.widget.TextView tvNineFiveFee, @NonNull android.widget.TextView tvNineFiveTitle, @NonNull android.widget.TextView tvToNineFiveSell) {
        this.rootView = rootView;
        this.nineFiveView = nineFiveView;
        this.fl95fen = fl95fen;
        this.llNineFiveEnter = llNineFiveEnter;
        this.tvNineFiveFee = tvNineFiveFee;
        this.tvNineFiveTitle = tvNineFiveTitle;
        this.tvToNineFiveSell = tvToNineFiveSell;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
