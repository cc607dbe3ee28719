package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Every field is final, so these references last as long as the binding.
 */
public final class LayoutNewBidAfterSalesItemV3Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView itemImage;

    @NonNull
    public final ShapeLinearLayout infoContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * rootView and infoContainer are both ShapeLinearLayout, and titleText, subtitleText and
     * valueText are all TextView. Order alone distinguishes each group, and nothing here verifies
     * it.
     */
    public LayoutNewBidAfterSalesItemV3Binding(@NonNull ShapeLinearLayout rootView, @NonNull DuImageLoaderView itemImage, @NonNull ShapeLinearLayout infoContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
