/*
 * Holds the views of a single-item owner adjustment row, built around a product image and its
 * texts. The constructor stores each view as given, without null or type checks, and getRoot
 * returns the root, so the object is only as complete as the views its caller passes.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutDepositOwnerAdjustSingleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group; changing its visibility changes that of each view it references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView specText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final FontText tagText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView extraText;

    /**
     * Takes eleven views in the same order as the fields; rootLayout, the first, is what getRoot
     * returns.
     */
    public LayoutDepositOwnerAdjustSingleBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull Group group, @NonNull ProductImageLoaderView productImage, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView specText, @NonNull TextView priceText, @NonNull FontText tagText, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView extraText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.group = group;
        this.productImage = productImage;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.extraText = extraText;
    }

    /**
     * Gives back the constructor's first argument unchanged.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
