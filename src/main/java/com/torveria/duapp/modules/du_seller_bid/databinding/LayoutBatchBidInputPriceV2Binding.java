package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontEditText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuNumSelectViewV3;

/**
 * Binding for the price input card; the input, selector and text views are final references.
 */
public final class LayoutBatchBidInputPriceV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * titleText and hintText are both TextView and come last in this order; swapping them compiles
     * and sets text on the wrong view.
     */
    public LayoutBatchBidInputPriceV2Binding(@NonNull ShapeConstraintLayout rootView, @NonNull FontEditText priceInput, @NonNull IconFontTextView iconText, @NonNull View divider, @NonNull BatchBidSkuNumSelectViewV3 skuNumSelector, @NonNull TextView titleText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.priceInput = priceInput;
        this.iconText = iconText;
        this.divider = divider;
        this.skuNumSelector = skuNumSelector;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constructor's root, which is never null unless null was passed in.
        return this.rootView;
    }

    @NonNull
    public final FontEditText priceInput;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final View divider;

    @NonNull
    public final BatchBidSkuNumSelectViewV3 skuNumSelector;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;
}
