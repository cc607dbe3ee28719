package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the root ConstraintLayout and its tips icon view. Both are set once in the constructor and
 * never reassigned.
 */
public final class LayoutApdServiceTipsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView tipsIcon;

    public LayoutApdServiceTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView tipsIcon) {
        this.rootView = rootView;
        this.tipsIcon = tipsIcon;
    }

    /**
     * Returns the ConstraintLayout passed in as the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutApdServiceTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutApdServiceTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_service_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutApdServiceTipsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View tipsIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsIcon);
        if (tipsIconView == null) throw new NullPointerException("Missing required view with ID: tipsIcon");
        return new LayoutApdServiceTipsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) tipsIconView);
    }
}
