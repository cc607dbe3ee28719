package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root, an icon, a skuImage FrameLayout and a spu text view; root and
 * skuImage share a type, so a swap compiles.
 */
public final class ViewSellItemLineSimpleSkuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout skuImage;

    @NonNull
    public final TextView tvProductSpu;

    public ViewSellItemLineSimpleSkuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
        @NonNull FrameLayout skuImage, @NonNull TextView tvProductSpu) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.skuImage = skuImage;
        this.tvProductSpu = tvProductSpu;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
