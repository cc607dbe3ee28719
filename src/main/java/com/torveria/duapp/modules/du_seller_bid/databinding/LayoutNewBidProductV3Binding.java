/*
 * Keeps the root ShapeConstraintLayout of a layout together with two image views, a divider, a tag
 * row and four text views. Callers find these views themselves and pass them to the constructor,
 * which stores them without checks. getRoot returns the root with its own concrete type.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutNewBidProductV3Binding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView;

    /**
     * A plain View, so any view type found for the divider fits this field.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageLogo;

    /**
     * ivCover and imageLogo use two different image view classes, so the caller must pass a
     * ProductImageLoaderView for ivCover and a DuImageLoaderView for imageLogo.
     */
    @NonNull
    public final com.torveria.duapp.common.ui.view.ProductImageLoaderView ivCover;

    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout llPreSell;

    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvArticleNumber;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvPreSellTag;

    @NonNull
    public final android.widget.TextView tvSkuProp;

    @NonNull
    public final android.widget.TextView tvSpuTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutNewBidProductV3Binding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView, @NonNull android.view.View divider, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageLogo, @NonNull com.torveria.duapp.common.ui.view.ProductImageLoaderView ivCover, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout llPreSell, @NonNull com.torveria.duapp.common.widget.font.FontText tvArticleNumber, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvPreSellTag, @NonNull android.widget.TextView tvSkuProp, @NonNull android.widget.TextView tvSpuTitle) {
        // tvSkuProp and tvSpuTitle share the TextView type, so swapping those two arguments
        // compiles and crosses the fields.
        this.rootView = rootView;
        this.divider = divider;
        this.imageLogo = imageLogo;
        this.ivCover = ivCover;
        this.llPreSell = llPreSell;
        this.tvArticleNumber = tvArticleNumber;
        this.tvPreSellTag = tvPreSellTag;
        this.tvSkuProp = tvSkuProp;
        this.tvSpuTitle = tvSpuTitle;
    }

    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
