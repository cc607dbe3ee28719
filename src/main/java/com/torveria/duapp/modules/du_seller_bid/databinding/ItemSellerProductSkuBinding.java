package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.autofittextview.AutofitCostomTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binds one SKU row of a seller product list. rootLayout and skuContainer are both
 * ConstraintLayouts, but they are separate fields.
 */
public final class ItemSellerProductSkuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView skuImage;

    @NonNull
    public final ConstraintLayout skuContainer;

    @NonNull
    public final TextView skuNameText;

    @NonNull
    public final AutofitCostomTextView skuPriceText;

    @NonNull
    public final TextView skuSpecText;

    public ItemSellerProductSkuBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView skuImage,
            @NonNull ConstraintLayout skuContainer,
            @NonNull TextView skuNameText,
            @NonNull AutofitCostomTextView skuPriceText,
            @NonNull TextView skuSpecText) {
        this.rootLayout = rootLayout;
        this.skuImage = skuImage;
        this.skuContainer = skuContainer;
        this.skuNameText = skuNameText;
        this.skuPriceText = skuPriceText;
        this.skuSpecText = skuSpecText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, never skuContainer, even though both share the same type.
        return rootLayout;
    }
}
