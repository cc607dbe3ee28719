/*
 * Binding for a title item whose root is a TextView; bind finds titleText and keeps both views.
 */
package com.torveria.duapp.common.utils.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProvinceSelectTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView titleText;

    public ItemProvinceSelectTitleBinding(@NonNull final TextView rootView, @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceSelectTitleBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, this uses View.findViewById, which also matches the view
        // itself. A TextView has no children, so the lookup succeeds only when the root carries
        // the titleText ID, and then both fields are the same view.
        TextView titleText = rootView.findViewById(com.melnetec.seller.R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleText));
        }
        return new ItemProvinceSelectTitleBinding((TextView) rootView, titleText);
    }
}
