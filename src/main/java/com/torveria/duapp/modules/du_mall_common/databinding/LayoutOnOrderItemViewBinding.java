/*
 * Binds a LinearLayout root holding one inner LinearLayout. inflate builds it from the layout
 * resource, bind finds the inner layout by id, and the constructor stores both.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOnOrderItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutOnOrderItemViewBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutOnOrderItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnOrderItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater. addView adds it when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_on_order_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOnOrderItemViewBinding bind(@NonNull View rootView) {
        // The only lookup. If contentLayout is absent, bind throws NullPointerException with the
        // id's resource name instead of returning a binding.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        // Both casts are to LinearLayout, so a root or child of another class throws
        // ClassCastException here.
        return new LayoutOnOrderItemViewBinding((LinearLayout) rootView, (LinearLayout) contentLayoutView);
    }
}
