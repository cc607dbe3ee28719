package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for the more-products entry: a ConstraintLayout root and an arrow icon field.
 */
public final class LayoutDepositAppointMoreProductBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * getRoot returns the first argument; arrowIcon is kept only as a field for callers.
     */
    public LayoutDepositAppointMoreProductBinding(@NonNull ConstraintLayout rootView, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
