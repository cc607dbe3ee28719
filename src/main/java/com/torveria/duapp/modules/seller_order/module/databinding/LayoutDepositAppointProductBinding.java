/*
 * Inflates layout_deposit_appoint_product and binds its ConstraintLayout root plus dividerView and
 * productView. The inflate overloads create the tree and call bind. bind looks up the two children
 * by ID, throws NullPointerException naming the first missing one, and casts each result to its
 * field type before construction.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView;

public final class LayoutDepositAppointProductBinding implements ViewBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final OrderCommonProductView productView;
    @NonNull
    public final ConstraintLayout rootView;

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

    @androidx.annotation.NonNull
    public static LayoutDepositAppointProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositAppointProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent only guides LayoutParams, because attachToRoot is false. With attachToParent true
        // it must be non-null, since addView is called on it before bind.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_appoint_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositAppointProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups search below rootView only. dividerView is checked first, so if both IDs are
        // absent the message names dividerView.
        android.view.View dividerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dividerView);
        if (dividerViewView == null) throw new NullPointerException("Missing required view with ID: dividerView");
        android.view.View productViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productView);
        if (productViewView == null) throw new NullPointerException("Missing required view with ID: productView");
        // The explicit casts throw ClassCastException if the root is not a ConstraintLayout or
        // productView is not an OrderCommonProductView.
        return new LayoutDepositAppointProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerViewView, (com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView) productViewView);
    }
}
