/*
 * Holds a ShapeConstraintLayout root and four child views handed to the constructor. The
 * constructor stores them as given and checks nothing, so the @NonNull markings hold only if
 * whoever constructs it passes non-null views. getRoot() returns the root with its shape type.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutBatchBidProductBinding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView;

    /**
     * DuImageLoaderView here and ProductImageLoaderView in ivCover are distinct classes, so the
     * compiler rejects swapping these two arguments.
     */
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageLogo;

    @NonNull
    public final com.torveria.duapp.common.ui.view.ProductImageLoaderView ivCover;

    /**
     * FontText, while tvSpuTitle is a plain TextView.
     */
    @NonNull
    public final com.torveria.duapp.common.widget.font.FontText tvArticleNumber;

    @NonNull
    public final android.widget.TextView tvSpuTitle;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutBatchBidProductBinding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout rootView, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imageLogo, @NonNull com.torveria.duapp.common.ui.view.ProductImageLoaderView ivCover, @NonNull com.torveria.duapp.common.widget.font.FontText tvArticleNumber, @NonNull android.widget.TextView tvSpuTitle) {
        this.rootView = rootView;
        this.imageLogo = imageLogo;
        this.ivCover = ivCover;
        this.tvArticleNumber = tvArticleNumber;
        this.tvSpuTitle = tvSpuTitle;
    }

    /**
     * Returns the ShapeConstraintLayout type directly, so callers need no cast.
     */
    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout getRoot() {
        return rootView;
    }
}
