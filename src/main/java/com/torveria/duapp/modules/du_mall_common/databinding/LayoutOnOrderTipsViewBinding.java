/*
 * Binds a layout whose root is a single TextView, inflated from the layout resource. bind wraps
 * that root without any id lookup.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOnOrderTipsViewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView titleText;
    /** The same text view under the name OnOrderTipsView reads. */
    @NonNull
    public final TextView subtitleText;

    public LayoutOnOrderTipsViewBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        // Copies the parameter rather than the field, but the result is the same object as
        // titleText. Through bind, all three fields hold the root.
        this.subtitleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutOnOrderTipsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnOrderTipsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Added to parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_order_tips_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnOrderTipsViewBinding bind(@NonNull View rootView) {
        // Passes the root twice, so rootView and titleText are one view. A root of another class
        // throws ClassCastException.
        return new LayoutOnOrderTipsViewBinding((TextView) rootView, (TextView) rootView);
    }
}
