/*
 * Holds a product image with a name and a price text under a ConstraintLayout root; the fields are
 * final and set only by the constructor, which stores its arguments as given.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

public final class LayoutDepositOwnerAdjustSpuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;

    public LayoutDepositOwnerAdjustSpuBinding(@NonNull ConstraintLayout rootLayout, @NonNull ProductImageLoaderView productImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView priceText) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
