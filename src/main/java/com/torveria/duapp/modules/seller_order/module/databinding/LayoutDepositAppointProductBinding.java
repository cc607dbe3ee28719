package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;

/**
 * Deposit product row binding: a ConstraintLayout root, a divider view and the shared
 * OrderCommonProductView.
 */
public final class LayoutDepositAppointProductBinding implements ViewBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are root, dividerView, productView. dividerView is typed as plain View, so any
     * view compiles in that slot.
     */
    public LayoutDepositAppointProductBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView, @NonNull OrderCommonProductView productView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.productView = productView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
