package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds the v2 new task views under a LinearLayout root. Every field is final and assigned once in
 * the constructor.
 */
public final class LayoutImcNewTaskV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconText;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final ShapeLinearLayout shapeLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;

    /**
     * textOne and textTwo share a type, so swapping those two arguments still compiles. Keep this
     * order when constructing.
     */
    public LayoutImcNewTaskV2Binding(@NonNull LinearLayout rootLayout,
                                     @NonNull DuIconsTextView iconText, @NonNull DuImageLoaderView imageView,
                                     @NonNull ShapeLinearLayout shapeLayout, @NonNull TextView textOne,
                                     @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.imageView = imageView;
        this.shapeLayout = shapeLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
