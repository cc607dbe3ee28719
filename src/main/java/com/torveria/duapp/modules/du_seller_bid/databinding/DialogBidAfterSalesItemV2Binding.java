package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * rootView and infoLayout are both ShapeLinearLayout. getRoot returns rootView only, never
 * infoLayout.
 */
public final class DialogBidAfterSalesItemV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final DuImageLoaderView imageView;

    @NonNull
    public final ShapeLinearLayout infoLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    /**
     * titleText, priceText and statusText share the TextView type. Their order here is checked
     * only by position, so a reordered call still compiles.
     */
    public DialogBidAfterSalesItemV2Binding(@NonNull ShapeLinearLayout rootView,
                                             @NonNull DuImageLoaderView imageView, @NonNull ShapeLinearLayout infoLayout,
                                             @NonNull TextView titleText, @NonNull TextView priceText,
                                             @NonNull TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
