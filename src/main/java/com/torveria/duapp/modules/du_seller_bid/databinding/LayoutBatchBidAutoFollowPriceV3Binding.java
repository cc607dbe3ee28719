package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Auto-follow-price block for batch bidding. It has two ShapeConstraintLayout fields: rootLayout
 * is returned by getRoot, while contentLayout is a separate field. divider is typed as a plain
 * View, and iconText is a DuIconsTextView.
 */
public final class LayoutBatchBidAutoFollowPriceV3Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final DuIconsTextView iconText;

    @NonNull
    public final TextView titleText;

    public LayoutBatchBidAutoFollowPriceV3Binding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull ShapeConstraintLayout contentLayout,
            @NonNull TextView descText,
            @NonNull DuIconsTextView iconText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.iconText = iconText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
