/*
 * Wraps the view tree of layout_more_order_info_v3 in a ViewBinding. The inflate overloads build
 * the views and hand the root to bind, which looks up the required children and keeps them in
 * fields. Every lookup must succeed, or bind throws a NullPointerException naming the missing ID.
 * The icon text view comes in through the constructor, while tvMoreOrderInfo is assigned
 * afterwards by bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutMoreOrderInfoV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView iconText;
    /**
     * Not set by the constructor; bind fills it after the object exists, so a binding made with
     * new alone leaves it unassigned.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvMoreOrderInfo;

    public LayoutMoreOrderInfoV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMoreOrderInfoV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMoreOrderInfoV3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it. attachToRoot stays
        // false because true would make inflate return the parent instead of the inflated root
        // that bind needs.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_more_order_info_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMoreOrderInfoV3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        LayoutMoreOrderInfoV3Binding binding = new LayoutMoreOrderInfoV3Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView);
        binding.tvMoreOrderInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvMoreOrderInfo);
        if (binding.tvMoreOrderInfo == null) throw new NullPointerException("Missing required view with ID: tvMoreOrderInfo");
        return binding;
    }
}
