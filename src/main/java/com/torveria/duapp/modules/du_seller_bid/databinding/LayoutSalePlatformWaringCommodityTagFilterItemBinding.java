package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * The root is itself a ShapeTextView. The first constructor argument becomes rootView and the
 * second becomes the shapeTextView field.
 */
public final class LayoutSalePlatformWaringCommodityTagFilterItemBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;
    @NonNull
    public final ShapeTextView shapeTextView;

    public LayoutSalePlatformWaringCommodityTagFilterItemBinding(@NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2) {
        this.rootView = shapeTextView;
        this.shapeTextView = shapeTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
