/*
 * Inflates layout_deposit_appoint_more_product and binds its ConstraintLayout root and the
 * arrowIcon child. Both inflate overloads end in bind, which needs arrowIcon among the root's
 * descendants.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDepositAppointMoreProductBinding implements ViewBinding {
    @NonNull
    public final DuIconsTextView arrowIcon;
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutDepositAppointMoreProductBinding(@NonNull ConstraintLayout rootView, @NonNull DuIconsTextView arrowIcon) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDepositAppointMoreProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater only reads parent for LayoutParams. Attaching is
        // left to addView, which throws NullPointerException if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_appoint_more_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDepositAppointMoreProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDepositAppointMoreProductBinding bind(@NonNull View rootView) {
        // A missing arrowIcon ends bind with NullPointerException. A view under that ID that is
        // not a DuIconsTextView fails the implicit cast with ClassCastException.
        DuIconsTextView arrowIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIcon == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        return new LayoutDepositAppointMoreProductBinding((ConstraintLayout) rootView, arrowIcon);
    }
}
