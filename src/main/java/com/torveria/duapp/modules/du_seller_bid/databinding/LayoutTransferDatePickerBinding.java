/*
 * Holds typed references to a date-range picker layout: its root ShapeLinearLayout and three
 * required text views. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks each child
 * up by id and throws if any is absent, so a returned binding never holds a null view.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;

public final class LayoutTransferDatePickerBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView confirmView;

    @NonNull
    public final TextView endDateView;

    @NonNull
    public final TextView startDateView;

    public LayoutTransferDatePickerBinding(@NonNull ShapeLinearLayout rootView,
        @NonNull TextView confirmView, @NonNull TextView endDateView,
        @NonNull TextView startDateView) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.endDateView = endDateView;
        this.startDateView = startDateView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent, root layout attributes that need a parent are not applied, and the returned
     * root is left unattached for the caller to place.
     */
    @NonNull
    public static LayoutTransferDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout params can be built from it. The
     * attach is done separately by addView, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LayoutTransferDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_transfer_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in the order confirm, end date, start date. The first one missing
     * throws a NullPointerException naming it, and the later ones are never searched. The root is
     * cast to ShapeLinearLayout, so any other root type throws ClassCastException.
     */
    @NonNull
    public static LayoutTransferDatePickerBinding bind(@NonNull View rootView) {
        TextView confirmView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmView);
        if (confirmView == null) throw new NullPointerException("Missing required view with ID: confirmView");
        TextView endDateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.endDateView);
        if (endDateView == null) throw new NullPointerException("Missing required view with ID: endDateView");
        TextView startDateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.startDateView);
        if (startDateView == null) throw new NullPointerException("Missing required view with ID: startDateView");
        LayoutTransferDatePickerBinding binding = new LayoutTransferDatePickerBinding((ShapeLinearLayout) rootView, confirmView, endDateView, startDateView);
        return binding;
    }
}
