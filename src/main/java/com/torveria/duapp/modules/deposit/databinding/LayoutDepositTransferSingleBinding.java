package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

/**
 * Holds the single-item transfer row. Every field is fixed at construction.
 */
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
     * Five AppCompatTextView parameters in a row (name, spec, price, count, action). A swapped
     * pair still compiles.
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
     * Returns rootLayout, the container of the image, the divider and the texts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSingleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSingleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_transfer_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSingleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View specTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.specText);
        if (specTextView == null) throw new NullPointerException("Missing required view with ID: specText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        android.view.View countTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.countText);
        if (countTextView == null) throw new NullPointerException("Missing required view with ID: countText");
        android.view.View actionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionText);
        if (actionTextView == null) throw new NullPointerException("Missing required view with ID: actionText");
        return new LayoutDepositTransferSingleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) dividerView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView, (androidx.appcompat.widget.AppCompatTextView) nameTextView, (androidx.appcompat.widget.AppCompatTextView) specTextView, (androidx.appcompat.widget.AppCompatTextView) priceTextView, (androidx.appcompat.widget.AppCompatTextView) countTextView, (androidx.appcompat.widget.AppCompatTextView) actionTextView);
    }
}
