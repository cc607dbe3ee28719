/*
 * Binds a layout whose root is a single TextView. inflate builds it from the layout resource, and
 * bind wraps that root without any id lookup.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOnDatePickerDateItemBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView rootView;

    public LayoutOnDatePickerDateItemBinding(@NonNull TextView rootView, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOnDatePickerDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnDatePickerDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only if attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_date_picker_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnDatePickerDateItemBinding bind(@NonNull View rootView) {
        // The same root is passed twice, so rootView and dateText are one object. A root that is
        // not a TextView throws ClassCastException here.
        return new LayoutOnDatePickerDateItemBinding((TextView) rootView, (TextView) rootView);
    }
}
