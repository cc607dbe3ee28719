package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Exposes only the LinearLayout root as a field, so any child view has to be reached through
 * getRoot.
 */
public final class LayoutImcNewTaskProgressCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutImcNewTaskProgressCouponBinding(@NonNull LinearLayout rootLayout,
                                                 @NonNull FontText text, @NonNull DuImageLoaderView imageView,
                                                 @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout given as the first argument.
        return this.rootLayout;
    }
}
