package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.ui.view.ProductImageLoaderView;
import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds a ConstraintLayout root, a product image, and a value text with a ConstraintLayout content
 * area.
 */
public final class LayoutDialogWbsPropertySquareItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProductImageLoaderView productImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontText valueText;

    /**
     * rootView and contentLayout are both ConstraintLayout, so their positions in the argument
     * list are all that distinguishes them.
     */
    public LayoutDialogWbsPropertySquareItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductImageLoaderView productImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FontText valueText) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
