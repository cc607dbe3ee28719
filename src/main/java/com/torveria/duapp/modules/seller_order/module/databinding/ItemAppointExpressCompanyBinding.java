/*
 * Inflates or wraps the express company item layout and exposes an inner ConstraintLayout plus the
 * company-name and discount text views. inflate creates the tree with an optional parent, attaches
 * it on request, and calls bind. bind finds the three children by id, throws a
 * NullPointerException naming the first one absent, and wraps them with the ConstraintLayout root.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemAppointExpressCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout secondConstraintLayout;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvDiscount;

    public ItemAppointExpressCompanyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout secondConstraintLayout, @NonNull TextView tvCompanyName,
            @NonNull TextView tvDiscount) {
        this.rootLayout = rootLayout;
        this.secondConstraintLayout = secondConstraintLayout;
        this.tvCompanyName = tvCompanyName;
        this.tvDiscount = tvDiscount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAppointExpressCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout parameters. The later add
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_appoint_express_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppointExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppointExpressCompanyBinding bind(@NonNull View rootView) {
        // Both ConstraintLayout fields share a type. The root is the view passed in, while
        // secondConstraintLayout is a child found by id.
        ConstraintLayout secondConstraintLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondConstraintLayout);
        if (secondConstraintLayout == null) throw new NullPointerException("Missing required view with ID: secondConstraintLayout");
        TextView tvCompanyName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCompanyName);
        if (tvCompanyName == null) throw new NullPointerException("Missing required view with ID: tvCompanyName");
        TextView tvDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDiscount);
        if (tvDiscount == null) throw new NullPointerException("Missing required view with ID: tvDiscount");
        // The root must be a ConstraintLayout for this cast to succeed. tvCompanyName and
        // tvDiscount share a type, so their order must match the constructor.
        return new ItemAppointExpressCompanyBinding((ConstraintLayout) rootView, secondConstraintLayout, tvCompanyName, tvDiscount);
    }
}
