package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.views.DefaultTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;
import com.torveria.duapp.modules.du_seller_bid.widget.BiddingTipsView;

/**
 * Thirteen view references for one fee row; none can be replaced after construction.
 */
public final class LayoutBatchBidFeeItemV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Five TextView parameters (labelText, valueText, priceText, feeText, noteText) are split up
     * by actionButton and arrowIcon; the compiler cannot catch a misordered TextView, so callers
     * must keep this exact order.
     */
    public LayoutBatchBidFeeItemV2Binding(@NonNull LinearLayout rootView, @NonNull IconFontTextView iconText, @NonNull DuImageLoaderView image, @NonNull ShapeLinearLayout container, @NonNull BiddingTipsView tipsView, @NonNull DefaultTextView defaultText, @NonNull TextView labelText, @NonNull ShapeTextView actionButton, @NonNull TextView valueText, @NonNull TextView priceText, @NonNull TextView feeText, @NonNull DuIconsTextView arrowIcon, @NonNull TextView noteText) {
        // The order of these assignments has no effect; each field is written exactly once.
        this.rootView = rootView;
        this.iconText = iconText;
        this.image = image;
        this.container = container;
        this.tipsView = tipsView;
        this.defaultText = defaultText;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.arrowIcon = arrowIcon;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView image;

    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final BiddingTipsView tipsView;

    @NonNull
    public final DefaultTextView defaultText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final DuIconsTextView arrowIcon;

    @NonNull
    public final TextView noteText;
}
