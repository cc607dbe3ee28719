package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one SKU row: a LinearLayout root and four AppCompatTextViews.
 */
public final class LayoutDepositOwnerAdjustSkuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView skuNameText;
    @NonNull
    public final AppCompatTextView skuSpecText;
    @NonNull
    public final AppCompatTextView skuCountText;
    @NonNull
    public final AppCompatTextView skuPriceText;

    /**
     * All four text views share one type, so argument order is the only thing that separates name,
     * spec, count and price.
     */
    public LayoutDepositOwnerAdjustSkuBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView skuNameText, @NonNull AppCompatTextView skuSpecText, @NonNull AppCompatTextView skuCountText, @NonNull AppCompatTextView skuPriceText) {
        this.rootLayout = rootLayout;
        this.skuNameText = skuNameText;
        this.skuSpecText = skuSpecText;
        this.skuCountText = skuCountText;
        this.skuPriceText = skuPriceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_owner_adjust_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View skuNameTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuNameText);
        if (skuNameTextView == null) throw new NullPointerException("Missing required view with ID: skuNameText");
        android.view.View skuSpecTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuSpecText);
        if (skuSpecTextView == null) throw new NullPointerException("Missing required view with ID: skuSpecText");
        android.view.View skuCountTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuCountText);
        if (skuCountTextView == null) throw new NullPointerException("Missing required view with ID: skuCountText");
        android.view.View skuPriceTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.skuPriceText);
        if (skuPriceTextView == null) throw new NullPointerException("Missing required view with ID: skuPriceText");
        return new LayoutDepositOwnerAdjustSkuBinding((android.widget.LinearLayout) rootView, (androidx.appcompat.widget.AppCompatTextView) skuNameTextView, (androidx.appcompat.widget.AppCompatTextView) skuSpecTextView, (androidx.appcompat.widget.AppCompatTextView) skuCountTextView, (androidx.appcompat.widget.AppCompatTextView) skuPriceTextView);
    }
}
