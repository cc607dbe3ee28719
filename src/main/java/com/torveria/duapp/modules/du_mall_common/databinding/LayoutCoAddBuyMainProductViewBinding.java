package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Binds a DuImageLoaderView product image and a divider under a ConstraintLayout root.
 */
public final class LayoutCoAddBuyMainProductViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuImageLoaderView productImage;

    @NonNull
    public final View divider;

    /**
     * divider is a plain View, so any view type fits that argument. Keep the argument order
     * matching the fields.
     */
    public LayoutCoAddBuyMainProductViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuImageLoaderView productImage, @NonNull View divider) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
