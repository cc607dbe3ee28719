/*
 * Binds a filter item layout whose root is itself a text view. inflate builds the layout and bind
 * wraps the root without any lookup by id, so binding never throws NullPointerException for a
 * missing child.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewSellNormalFilterItemBinding implements ViewBinding {
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    public ViewSellNormalFilterItemBinding(@NonNull TextView view, @NonNull TextView rightText) {
        this.leftText = view;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns leftText, the view that was passed as the first constructor argument.
        return leftText;
    }

    @NonNull
    public static ViewSellNormalFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSellNormalFilterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_sell_normal_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSellNormalFilterItemBinding bind(@NonNull View rootView) {
        // Both constructor arguments are the root cast to TextView, so a layout whose root is any
        // other view type fails here with ClassCastException.
        return new ViewSellNormalFilterItemBinding((TextView) rootView, (TextView) rootView);
    }
}
