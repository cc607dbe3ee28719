package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidGuidePriceItemView;

/**
 * Keeps fixed references to one layout's views. Every field is final, so none can be re-pointed
 * after construction.
 */
public final class LayoutBatchBidSkuGuideV2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BidGuideCommonView guideCommon;

    @NonNull
    public final BidGuidePriceItemView priceItem;

    public LayoutBatchBidSkuGuideV2Binding(@NonNull ConstraintLayout rootView, @NonNull BidGuideCommonView guideCommon, @NonNull BidGuidePriceItemView priceItem) {
        this.rootView = rootView;
        this.guideCommon = guideCommon;
        this.priceItem = priceItem;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
