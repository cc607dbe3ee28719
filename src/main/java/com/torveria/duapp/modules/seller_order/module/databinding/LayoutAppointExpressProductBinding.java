/*
 * Holds six views of an already built tree, all supplied through the constructor, and getRoot
 * returns the ShapeConstraintLayout root. With no inflate or bind, the caller locates each child
 * and passes them in the order rootView, productLayout, priceText, actionButton, titleText,
 * subtitleText.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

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
     * Parameter order differs from field declaration order. Swapping the two TextView arguments
     * still compiles but binds titleText and subtitleText to each other's views.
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
}
