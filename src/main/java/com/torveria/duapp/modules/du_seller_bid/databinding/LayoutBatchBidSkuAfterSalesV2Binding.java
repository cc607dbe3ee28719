package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutBatchBidSkuAfterSalesV2Binding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView allCheck;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutBatchBidSkuAfterSalesV2Binding(@NonNull android.widget.TextView rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout view, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView allCheck) {
        this.rootView = rootView;
        this.view = view;
        this.allCheck = allCheck;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return rootView;
    }
}
