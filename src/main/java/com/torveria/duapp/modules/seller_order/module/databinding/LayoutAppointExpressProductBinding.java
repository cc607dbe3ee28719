package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Binding for an express product row. All six views are final and are assigned only in the
 * constructor.
 */
public final class LayoutAppointExpressProductBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView actionButton;
    @NonNull
    public final FontText priceText;
    @NonNull
    public final ShapeConstraintLayout productLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Argument order is root, productLayout, priceText, actionButton, titleText, subtitleText. The
     * root and productLayout share a type, as do titleText and subtitleText, so a swap still
     * compiles.
     */
    public LayoutAppointExpressProductBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout productLayout, @NonNull FontText priceText, @NonNull ShapeTextView actionButton, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.productLayout = productLayout;
        this.priceText = priceText;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressProductBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_appoint_express_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutAppointExpressProductBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View productLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productLayout);
        if (productLayoutView == null) throw new NullPointerException("Missing required view with ID: productLayout");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View actionButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionButton);
        if (actionButtonView == null) throw new NullPointerException("Missing required view with ID: actionButton");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        return new LayoutAppointExpressProductBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) productLayoutView, (com.torveria.duapp.common.widget.font.FontText) priceTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionButtonView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView);
    }
}
