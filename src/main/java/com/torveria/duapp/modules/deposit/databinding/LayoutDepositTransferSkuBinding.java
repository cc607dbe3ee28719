package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One SKU line in the transfer list, with a ConstraintLayout root.
 */
public final class LayoutDepositTransferSkuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView specText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Three AppCompatTextView parameters. Their order alone maps them to name, spec and price.
     */
    public LayoutDepositTransferSkuBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView specText, @NonNull AppCompatTextView priceText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_transfer_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositTransferSkuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View nameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.nameText);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: nameText");
        android.view.View specTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.specText);
        if (specTextView == null) throw new NullPointerException("Missing required view with ID: specText");
        android.view.View priceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceText);
        if (priceTextView == null) throw new NullPointerException("Missing required view with ID: priceText");
        return new LayoutDepositTransferSkuBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.appcompat.widget.AppCompatTextView) nameTextView, (androidx.appcompat.widget.AppCompatTextView) specTextView, (androidx.appcompat.widget.AppCompatTextView) priceTextView);
    }
}
