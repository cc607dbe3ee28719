/*
 * Holds a LinearLayout root and ten child views. They are an icon, a cover image, a
 * ShapeConstraintLayout, two ShapeViews, three TextViews and two ShapeTextViews. It has no inflate
 * or bind method; the constructor stores views the caller has already found, and getRoot returns
 * the LinearLayout.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutImcBidTaskBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DuIconsTextView iconView;

    @NonNull
    public final DuImageLoaderView coverImage;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final ShapeConstraintLayout cardLayout;

    @NonNull
    public final ShapeView firstShape;

    @NonNull
    public final ShapeView secondShape;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView thirdText;

    /**
     * Arguments arrive in field order, and several share a type: two ShapeView, three TextView and
     * two ShapeTextView. Swapped arguments of the same type therefore compile, and nothing is
     * checked for null here.
     */
    public LayoutImcBidTaskBinding(@NonNull LinearLayout rootView,
            @NonNull DuIconsTextView iconView,
            @NonNull DuImageLoaderView coverImage,
            @NonNull ShapeTextView tagText,
            @NonNull ShapeConstraintLayout cardLayout,
            @NonNull ShapeView firstShape,
            @NonNull ShapeView secondShape,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ShapeTextView actionText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.coverImage = coverImage;
        this.tagText = tagText;
        this.cardLayout = cardLayout;
        this.firstShape = firstShape;
        this.secondShape = secondShape;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionText = actionText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
