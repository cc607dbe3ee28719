package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Both the root and moreLayout are ShapeConstraintLayout, so the types alone cannot catch the two
 * being swapped.
 */
public final class LayoutAppointExpressMoreBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout moreLayout;
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * The first argument becomes the root that getRoot returns; the second is stored as
     * moreLayout.
     */
    public LayoutAppointExpressMoreBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout moreLayout) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressMoreBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_express_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressMoreBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View moreLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.moreLayout);
        if (moreLayoutView == null) throw new NullPointerException("Missing required view with ID: moreLayout");
        return new LayoutAppointExpressMoreBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) moreLayoutView);
    }
}
