package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutSellerSelectSkuBidHintBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView tvBidHint;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconHint;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerSelectSkuBidHintBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView tvBidHint, @NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView iconHint) {
        this.rootView = rootView;
        this.tvBidHint = tvBidHint;
        this.root = root;
        this.iconHint = iconHint;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }
}
