/*
 * Holds the views of a single-item transfer row, built around a product image with name, spec,
 * price, count and action texts and a divider. The constructor stores each view as given, with no
 * null or type checks, and getRoot returns the root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

public final class LayoutDepositTransferSingleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView specText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Takes eight views in the same order as the fields; the first, rootLayout, is the only one
     * getRoot exposes.
     */
    public LayoutDepositTransferSingleBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull ProductImageLoaderView productImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView specText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView countText, @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.productImage = productImage;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
        this.countText = countText;
        this.actionText = actionText;
    }

    /**
     * Returns the constructor's first argument unchanged.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
