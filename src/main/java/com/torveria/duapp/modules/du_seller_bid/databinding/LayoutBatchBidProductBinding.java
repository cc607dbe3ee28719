package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Product card binding: two image views, a title and a price, all fixed after construction.
 */
public final class LayoutBatchBidProductBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * The four child views are stored as passed; no view is looked up or created here.
     */
    public LayoutBatchBidProductBinding(@NonNull ShapeConstraintLayout rootView, @NonNull DuImageLoaderView image, @NonNull ProductImageLoaderView productImage, @NonNull FontText titleText, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.image = image;
        this.productImage = productImage;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final FontText titleText;

    @NonNull
    public final TextView priceText;
}
