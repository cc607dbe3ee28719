package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallSuffixViewTextView;

public final class LayoutBiddingTipsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final MallSuffixViewTextView priceText;

    /**
     * priceText must be a MallSuffixViewTextView, so passing a plain TextView there fails to
     * compile. Null is still accepted at runtime.
     */
    public LayoutBiddingTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipText, @NonNull MallSuffixViewTextView priceText) {
        this.rootView = rootView;
        this.tipText = tipText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
