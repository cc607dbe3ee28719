package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuInputPriceViewNewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuMatchGuideViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuServiceViewV3;

/**
 * Composite card: price, after-sales, match-guide and service subviews sit under one
 * ShapeLinearLayout root.
 */
public final class LayoutBatchBidSkuCardV2Binding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Most parameters have distinct types, but divider is declared as plain View, so any view,
     * even one of the others, compiles in that slot.
     */
    public LayoutBatchBidSkuCardV2Binding(@NonNull ShapeLinearLayout rootView, @NonNull FrameLayout container, @NonNull BatchBidSkuInputPriceViewNewV2 priceView, @NonNull View divider, @NonNull BatchBidSkuAfterSalesViewV2 afterSalesView, @NonNull BatchBidSkuMatchGuideViewV2 matchGuideView, @NonNull BatchBidSkuServiceViewV3 serviceView) {
        this.rootView = rootView;
        this.container = container;
        this.priceView = priceView;
        this.divider = divider;
        this.afterSalesView = afterSalesView;
        this.matchGuideView = matchGuideView;
        this.serviceView = serviceView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, not the FrameLayout container.
        return this.rootView;
    }

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final BatchBidSkuInputPriceViewNewV2 priceView;

    @NonNull
    public final View divider;

    @NonNull
    public final BatchBidSkuAfterSalesViewV2 afterSalesView;

    @NonNull
    public final BatchBidSkuMatchGuideViewV2 matchGuideView;

    @NonNull
    public final BatchBidSkuServiceViewV3 serviceView;
}
