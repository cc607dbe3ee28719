package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binding for one product row: a LinearLayout root plus content layout, divider, shared product
 * view and arrow icon fields.
 */
public final class LayoutAppointProductViewBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Argument order is root, contentLayout, dividerView, productView, arrowIcon. This differs
     * from the field order, so match the signature, not the declarations.
     */
    public LayoutAppointProductViewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull View dividerView, @NonNull OrderCommonProductView productView, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.productView = productView;
        this.arrowIcon = arrowIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root rather than contentLayout.
        return this.rootView;
    }
}
