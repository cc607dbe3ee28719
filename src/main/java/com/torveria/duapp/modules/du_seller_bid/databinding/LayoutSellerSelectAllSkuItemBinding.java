package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;

/**
 * Binds one select-all SKU item: a MallCheckBoxView, a product image and a title under a
 * ConstraintLayout root.
 */
public final class LayoutSellerSelectAllSkuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MallCheckBoxView checkBox;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final TextView titleText;

    /**
     * All four views are required and stored as given. Nothing is looked up here.
     */
    public LayoutSellerSelectAllSkuItemBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull MallCheckBoxView checkBox,
                                               @NonNull ProductImageLoaderView productImage,
                                               @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.productImage = productImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
