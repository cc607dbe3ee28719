/*
 * Binds a layout whose only view is a TextView. inflate builds it, and bind reuses that same view
 * as both rootView and nameText without any ID lookup.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAppointProductListTitleViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView nameText;

    public LayoutAppointProductListTitleViewBinding(@NonNull TextView rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The layout is one view, so it is both the root and nameText. */
    @NonNull
    public static LayoutAppointProductListTitleViewBinding bind(@NonNull View rootView) {
        // Both casts apply to the same object, so a root that is not a TextView throws
        // ClassCastException, and text set through nameText changes the root itself.
        return new LayoutAppointProductListTitleViewBinding((TextView) rootView, (TextView) rootView);
    }

    @NonNull
    public static LayoutAppointProductListTitleViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. With attachToParent true, parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_product_list_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
