package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;

/**
 * Product row with an image, a name and a price.
 */
public final class LayoutDepositOwnerAdjustSpuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProductImageLoaderView productImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * nameText and priceText are both AppCompatTextView. Passing them in the wrong order compiles
     * but shows the price as the name.
     */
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

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSpuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSpuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_owner_adjust_spu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSpuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View productImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.productImage);
        if (productImageView == null) throw new NullPointerException("Missing required view with ID: productImage");
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        return new LayoutDepositOwnerAdjustSpuBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.ui.view.ProductImageLoaderView) productImageView, (androidx.appcompat.widget.AppCompatTextView) nameTextView, (androidx.appcompat.widget.AppCompatTextView) priceTextView);
    }
}
