package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBoxV2;

public final class ItemPostalStationBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final MallImageCheckBoxV2 checkBox;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView storeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView priceText;

    /**
     * rootView and contentLayout are both ShapeConstraintLayout, and tagText and actionText are
     * both ShapeTextView. nameText, addressText, distanceText and priceText are all TextView.
     * Argument position alone decides which field each value lands in.
     */
    public ItemPostalStationBinding(@NonNull ShapeConstraintLayout rootView,
                                    @NonNull MallImageCheckBoxV2 checkBox,
                                     @NonNull ShapeConstraintLayout contentLayout,
                                     @NonNull DuImageLoaderView storeImage,
                                     @NonNull TextView nameText,
                                     @NonNull TextView addressText,
                                     @NonNull ShapeTextView tagText,
                                     @NonNull TextView distanceText,
                                     @NonNull ShapeTextView actionText,
                                     @NonNull TextView priceText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.storeImage = storeImage;
        this.nameText = nameText;
        this.addressText = addressText;
        this.tagText = tagText;
        this.distanceText = distanceText;
        this.actionText = actionText;
        this.priceText = priceText;
    }

    /**
     * Returns the outer rootView, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
