package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the product header views of a sell-out record item. It keeps two image views, typed
 * DuImageLoaderView and ProductImageLoaderView, so image-loading code must use the field whose
 * widget type it expects.
 */
public final class ItemSellOutRecordSpuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView productImage;

    @NonNull
    public final ProductImageLoaderView productImageLoader;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    public ItemSellOutRecordSpuBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull DuImageLoaderView productImage,
            @NonNull ProductImageLoaderView productImageLoader,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.productImageLoader = productImageLoader;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the ConstraintLayout given to the constructor.
        return rootLayout;
    }
}
