/*
 * Inflates layout_seller_appoint_date_item_view and binds a FrameLayout root together with its
 * selectedLayout and dateText children. Both inflate forms reach bind, which requires each child
 * ID below the root and returns a binding whose getRoot is rootLayout.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSellerAppointDateItemViewBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout selectedLayout;

    /**
     * selectedLayout and rootLayout are both FrameLayout, so the first two arguments can be
     * swapped without a compile error.
     */
    public LayoutSellerAppointDateItemViewBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout selectedLayout, @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.selectedLayout = selectedLayout;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutSellerAppointDateItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams. A true attachToParent needs
        // a non-null parent for addView.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_appoint_date_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellerAppointDateItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellerAppointDateItemViewBinding bind(@NonNull View rootView) {
        // selectedLayout is checked before dateText, so a layout missing both reports
        // selectedLayout.
        FrameLayout selectedLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.selectedLayout);
        if (selectedLayout == null) throw new NullPointerException("Missing required view with ID: selectedLayout");
        TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dateText);
        if (dateText == null) throw new NullPointerException("Missing required view with ID: dateText");
        // The root cast requires a FrameLayout top view.
        return new LayoutSellerAppointDateItemViewBinding((FrameLayout) rootView, selectedLayout, dateText);
    }
}
