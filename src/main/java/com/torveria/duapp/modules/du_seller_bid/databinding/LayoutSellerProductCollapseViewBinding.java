package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binds the collapsed product view: image, title, icon, price and a divider. The root and an inner
 * contentLayout are kept as separate fields.
 */
public final class LayoutSellerProductCollapseViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView priceText;

    public LayoutSellerProductCollapseViewBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull ConstraintLayout contentLayout, @NonNull View divider,
                                                  @NonNull ProductImageLoaderView productImage,
                                                  @NonNull TextView titleText, @NonNull DuIconsTextView iconText,
                                                  @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.productImage = productImage;
        this.titleText = titleText;
        this.iconText = iconText;
        this.priceText = priceText;
    }

    /**
     * Only rootLayout is exposed through ViewBinding. contentLayout and divider are reachable only
     * through their fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
