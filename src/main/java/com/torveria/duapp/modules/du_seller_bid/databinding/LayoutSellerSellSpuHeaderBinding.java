package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Binds the sell SPU header: root, icon, image, tag row, title, action icon, price and two
 * dividers, all final.
 */
public final class LayoutSellerSellSpuHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final View divider;

    @NonNull
    public final ProductImageLoaderView productImage;

    /**
     * tagLayout is a LinearLayout, unlike the FlowLayout used for tags in the product view
     * binding.
     */
    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final DuIconsTextView actionIcon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameter order matches field order. divider and bottomDivider are both plain Views, and
     * titleText and priceText are both TextViews, so a swap still compiles.
     */
    public LayoutSellerSellSpuHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                            @NonNull IconFontTextView iconText, @NonNull View divider,
                                            @NonNull ProductImageLoaderView productImage,
                                            @NonNull LinearLayout tagLayout, @NonNull TextView titleText,
                                            @NonNull DuIconsTextView actionIcon, @NonNull TextView priceText,
                                            @NonNull View bottomDivider) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.divider = divider;
        this.productImage = productImage;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.priceText = priceText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
