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

/**
 * Holds the product header views, whose root is a ShapeConstraintLayout. It carries two separate
 * image loaders: a DuImageLoaderView and a ProductImageLoaderView.
 */
public final class LayoutNewBidProductV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final View view;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final ProductImageLoaderView productImageLoaderView;
    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * The first argument is the root, and the plain View argument is stored as view. Both text
     * views follow the FontText and icon text in this order, so callers must keep the same
     * sequence.
     */
    public LayoutNewBidProductV3Binding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull View view, @NonNull DuImageLoaderView duImageLoaderView, @NonNull ProductImageLoaderView productImageLoaderView, @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull FontText fontText, @NonNull DuIconsTextView duIconsTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = shapeConstraintLayout;
        this.view = view;
        this.imageLoaderView = duImageLoaderView;
        this.productImageLoaderView = productImageLoaderView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.fontText = fontText;
        this.iconsTextView = duIconsTextView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
